package q0;

import j0.i_2;

import lc.j_2;
import lc.k_2;

import yb.n_2;

/**
 * Deferred call that re-runs z.c with the arguments captured at construction.
 */
public final class b_2 extends k_2 implements kc.e_2 {

    public final d_2 z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final int D;

    public b_2(d_2 host, Object firstArg, Object secondArg, Object thirdArg, int flags) {
        super(2);
        this.z = host;
        this.A = firstArg;
        this.B = secondArg;
        this.C = thirdArg;
        this.D = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming change value is read and dropped; the stored flags, with bit 0 forced on,
        // are always passed instead.
        int changed = j_2.u0(this.D) | 1;
        this.z.c(this.A, this.B, this.C, composer, changed);
        return n_2.a;
    }
}
