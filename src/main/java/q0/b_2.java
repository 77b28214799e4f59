/*
 * Captures three arguments and a flags mask for a ComposableLambdaImpl, then replays the
 * five-argument call whenever Compose invokes this object with a Composer.
 */
package q0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that re-runs lambda.invoke with the arguments captured at construction.
 */
public final class b_2 extends Lambda implements Function2 {

    public final ComposableLambdaImpl lambda;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final int changed;

    /**
     * super(2) declares arity two, matching the composer and flags pair that invoke receives.
     */
    public b_2(ComposableLambdaImpl host, Object firstArg, Object secondArg, Object thirdArg, int flags) {
        super(2);
        this.lambda = host;
        this.p1 = firstArg;
        this.p2 = secondArg;
        this.p3 = thirdArg;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming flags are unboxed but unused; the stored mask goes through
        // updateChangedFlags and always gains bit 1.
        int restartChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
        this.lambda.invoke(this.p1, this.p2, this.p3, composer, restartChanged);
        return Unit.INSTANCE;
    }
}
