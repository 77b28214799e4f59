package app.ui3;

import j0.a0_2;
import j0.i_2;
import kc.f_2;
import lc.k_2;
import v0.l_2;

/**
 * Function of three arguments that returns the given modifier padded by window insets; variant
 * does not change the result.
 */
public final class NavBarPaddingModifier extends k_2 implements f_2 {
    // Selects which of the two generated bodies runs; both do the same work.
    public final int variant;

    public NavBarPaddingModifier(int variant) {
        super(3);
        this.variant = variant;
    }

    @Override
    public final Object D(Object modifier, Object composer, Object changed) {
        // The discarded intValue call still throws if changed is null or not a Number.
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                return applyNavBarPadding((l_2) modifier, (i_2) composer);
            default:
                ((Number) changed).intValue();
                return applyNavBarPadding((l_2) modifier, (i_2) composer);
        }
    }

    // Wraps the modifier with padding taken from the current window insets.
    public final l_2 applyNavBarPadding(l_2 modifier, i_2 composer) {
        // Both cases are identical, including the key 492845840; editing one branch alone would
        // make the result depend on variant.
        switch (this.variant) {
            case 0:
                b8.d_2.s("$this$composed", modifier);
                a0_2 composerImpl = (a0_2) composer;
                composerImpl.e0(492845840);
                l_2 padded = androidx.compose.foundation.layout.a_2.k(modifier, ba.g_2.S(((d7.d_2) (d7.l_2) composerImpl.m(d7.m_2.a)).b, true, true, true, true, composerImpl));
                composerImpl.u(false);
                return padded;
            default:
                b8.d_2.s("$this$composed", modifier);
                a0_2 composerImpl2 = (a0_2) composer;
                composerImpl2.e0(492845840);
                l_2 padded2 = androidx.compose.foundation.layout.a_2.k(modifier, ba.g_2.S(((d7.d_2) (d7.l_2) composerImpl2.m(d7.m_2.a)).b, true, true, true, true, composerImpl2));
                composerImpl2.u(false);
                return padded2;
        }
    }
}
