package app.image;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Resumes a continuation with the outcome of an HTTP call, and cancels the call when invoked.
 */
public final class CallCallback implements Callback, Function1 {
    /**
     * The same call is cancelled by invoke and reported through onFailure and onResponse.
     */
    public final Call call;
    public final CancellableContinuation continuation;
    public CallCallback(Call call, CancellableContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    /**
     * Cancelling the call may throw; that is ignored so invoke always returns normally.
     */
    @Override
    public final Object invoke(Object cause) {
        try {
            ((Call) this.call).cancel();
        } catch (Throwable ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * No resume happens when the call's canceled flag is set.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        if (!call.isCanceled()) {
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }
}
