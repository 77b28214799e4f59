package app.poi;

import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.PushObserver;

/**
 * Kind 0 writes index into the target state and sets state to TRUE. Any other kind cancels stream
 * index on the target connection and drops it from currentPushRequests.
 */
public final class StateOrStreamAction extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;
    public final /* synthetic */ Object state;

    /**
     * kind is the last argument, not the first, so the argument order differs from the field
     * order.
     */
    public /* synthetic */ StateOrStreamAction(Object target, int index, Object state, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit result = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                return result;
            default:
                perform();
                return result;
        }
    }

    public final void perform() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Integer.valueOf(this.index));
                ((MutableState) this.state).setValue(Boolean.TRUE);
                return;
            default:
                {
                    PushObserver pushObserver = (PushObserver) http2Field("access$getPushObserver$p", this.target);
                    List requestHeaders = (List) this.state;
                    pushObserver.getClass();
                    app.ui3.JavaComposeCalls.notNullParameter("requestHeaders", requestHeaders);
                    Http2Connection connection = (Http2Connection) this.target;
                    int streamId = this.index;
                    try {
                        // The cancel is sent first. Only after that is the stream removed from currentPushRequests,
                        // under the connection's lock.
                        connection.getWriter().rstStream(streamId, ErrorCode.CANCEL);
                        synchronized (connection) {
                            ((Set) http2Field("access$getCurrentPushRequests$p", connection)).remove(streamId);
                        }
                    } catch (IOException e) {}
                    return;
                }
        }
    }

    /** Reads a private field of Http2Connection through its Kotlin accessor, synthetic and so hidden from javac. */
    private static Object http2Field(String accessor, Object connection) {
        try {
            return Http2Connection.class.getMethod(accessor, Http2Connection.class).invoke(null, connection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
