/*
 * Guards access to parts of the analytics service: checkInitialized throws IllegalStateException
 * for a null part and returns normally for anything else.
 */
package analytics;

public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws IllegalStateException when a part of the analytics service has not been created yet.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
