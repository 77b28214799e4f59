/*
 * A coroutine body that shows a short toast saying the image download failed, using the captured
 * context. invoke creates a copy bound to the given continuation and runs it straight away, so the
 * toast is shown before invoke returns.
 */
package app.poi;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;

    public DownloadFailureToast(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadFailureToast(this.context, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        DownloadFailureToast toast = (DownloadFailureToast) this.create((CoroutineScope) scopeObj, (Continuation) completionObj);
        Unit result = Unit.INSTANCE;
        toast.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        ResultKt.throwOnFailure(resultObj);
        // Duration 0 is Toast.LENGTH_SHORT. The captured context must be one that can display UI.
        Toast.makeText(this.context, "Failed to download image", 0).show();
        return Unit.INSTANCE;
    }
}
