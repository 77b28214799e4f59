package app.image;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.WithLifecycleStateKt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SuspendContinuation extends ContinuationImpl {
    protected SuspendContinuation() {
        super(null);
    }

    public Lifecycle source;
    public Ref.ObjectRef ref;
    public Object result;
    public int label;

    /**
     * Stores the result, then sets the sign bit of label while keeping its lower bits, before
     * waiting again, with this continuation, until source is at least started.
     */
    @Override
    public final Object invokeSuspend(
            Object result
    ) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WithLifecycleStateKt.withStarted(source, () -> Unit.INSTANCE, SuspendContinuation.this);
    }
}
