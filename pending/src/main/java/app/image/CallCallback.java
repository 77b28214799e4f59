package app.image;

import ed.e0_2;

import id.n_2;

import java.io.IOException;

/**
 * Resumes a continuation with the outcome of an HTTP call, and cancels the call when invoked.
 */
public final class CallCallback implements ed.f_2, kc.c_2 {
    /**
     * The same call is cancelled by invoke and reported through a and b.
     */
    public final ed.e_2 call;
    public final vc.g_2 continuation;
    public CallCallback(n_2 call, vc.h_2 continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    /**
     * Cancelling the call may throw; that is ignored so invoke always returns normally.
     */
    @Override
    public final Object invoke(Object cause) {
        try {
            ((n_2) this.call).cancel();
        } catch (Throwable ignored) {
        }
        return yb.n_2.a;
    }

    /**
     * No resume happens when the call's O flag is set.
     */
    @Override
    public final void a(n_2 call, IOException e) {
        if (!call.O) {
            this.continuation.resumeWith(y6.b_2.e(e));
        }
    }

    @Override
    public final void b(e0_2 response) {
        this.continuation.resumeWith(response);
    }
}
