package app.poi;

import j0.j1_2;

import java.io.IOException;
import java.util.List;

import kc.a_2;
import lc.k_2;

/**
 * Kind 0 writes index into the target state and sets state to TRUE. Any other kind cancels stream
 * index on the target connection and drops it from Z.
 */
public final class StateOrStreamAction extends k_2 implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;
    public final /* synthetic */ Object state;

    /**
     * kind is the last argument, not the first, so the argument order differs from the field
     * order.
     */
    public /* synthetic */ StateOrStreamAction(Object obj, int i10, Object obj2, int i11) {
        super(0);
        this.kind = i11;
        this.target = obj;
        this.index = i10;
        this.state = obj2;
    }

    @Override
    public final Object invoke() {
        yb.n_2 result = yb.n_2.a;
        switch (this.kind) {
            case 0:
                invoke_2();
                return result;
            default:
                invoke_2();
                return result;
        }
    }

    public final void invoke_2() {
        switch (this.kind) {
            case 0:
                ((j1_2) this.target).setValue(Integer.valueOf(this.index));
                ((j1_2) this.state).setValue(Boolean.TRUE);
                return;
            default:
                {
                    g6.f_2 f = ((ld.s_2) this.target).K;
                    List requestHeaders = (List) this.state;
                    f.getClass();
                    b8.d_2.s("requestHeaders", requestHeaders);
                    ld.s_2 connection = (ld.s_2) this.target;
                    int streamId = this.index;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The cancel is sent first. Only after that is the stream removed from Z,
                        // under the connection's lock.
                        connection.X.w(streamId, ld.c_2.CANCEL);
                        synchronized (connection) {
                            connection.Z.remove(streamId);
                        }
                    } catch (IOException e) {}
                    return;
                }
        }
    }
}
