/*
 * release has an empty body, so calling it on any entry, null included, has no effect.
 */
package util;

/**
 * What MapViewModel does with each entry it drops when it is cleared.
 */
public final class Elements {
    private Elements() {
    }

    /**
     * Lets go of one entry; the entry holds nothing that needs freeing here.
     */
    public static void release(Object element) {
    }
}
