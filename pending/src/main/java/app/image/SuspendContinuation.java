package app.image;

import androidx.lifecycle.p_2;

import lc.w_2;

public final class SuspendContinuation extends ec.c_2 {
    protected SuspendContinuation() {
        super(null);
    }

    public p_2 source;
    public w_2 ref;
    public Object result;
    public int label;

    /**
     * Stores the result, then sets the sign bit of label while keeping its lower bits, before
     * calling back in.
     */
    @Override
    public final Object invokeSuspend(
            Object result
    ) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return l6.f_2.b(null, SuspendContinuation.this);
    }
}
