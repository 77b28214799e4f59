/*
 * Wraps System.currentTimeMillis as a zero-argument Kotlin function object; INSTANCE is a shared
 * singleton, and invoke returns the current time boxed as a Long.
 */
package app.image;

public final class CurrentTimeFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final CurrentTimeFunction INSTANCE = new CurrentTimeFunction();

    public CurrentTimeFunction() {
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
