package app.poi;

import android.content.Context;
import android.widget.Toast;

import ec.h_2;
import kc.e_2;
import yb.n_2;

/**
 * Shows a short toast. invoke runs the body synchronously, so it must be called on a thread that
 * can show toasts.
 */
public final class DownloadFailureToast extends h_2 implements e_2 {
    public final /* synthetic */ Context context;

    public DownloadFailureToast(Context context, cc.e_2 obj) {
        super(2, obj);
        this.context = context;
    }

    @Override
    public final cc.e_2 create(Object completionObj, cc.e_2 obj) {
        return new DownloadFailureToast(this.context, obj);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        DownloadFailureToast toast = (DownloadFailureToast) this.create((vc.w_2) scopeObj, (cc.e_2) completionObj);
        n_2 result = n_2.a;
        toast.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        y6.b_2.z(resultObj);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, "Failed to download image", 0).show();
        return n_2.a;
    }
}
