/*
 * Exposes the shared current-time function as one static clock.
 */
package app.image;

public abstract class TimeSource {
    public static final CurrentTimeFunction clock = CurrentTimeFunction.INSTANCE;
}
