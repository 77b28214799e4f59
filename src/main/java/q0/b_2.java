package q0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that re-runs z.invoke with the arguments captured at construction.
 */
public final class b_2 extends Lambda implements Function2 {

    public final ComposableLambdaImpl z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final int D;

    public b_2(ComposableLambdaImpl host, Object firstArg, Object secondArg, Object thirdArg, int flags) {
        super(2);
        this.z = host;
        this.A = firstArg;
        this.B = secondArg;
        this.C = thirdArg;
        this.D = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming change value is read and dropped; the stored flags, with bit 0 forced on,
        // are always passed instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.D) | 1;
        this.z.invoke(this.A, this.B, this.C, composer, changed);
        return Unit.INSTANCE;
    }
}
