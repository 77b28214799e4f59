package app.poi;

import kc.c_2;
import lc.k_2;
import yb.n_2;

/**
 * Shared singleton callback for route polylines. It checks its argument and does nothing else.
 */
public final class UnitLambda extends k_2 implements c_2 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        o8.g_2 item = (o8.g_2) it;
        b8.d_2.s("it", item);
        return n_2.a;
    }
}
