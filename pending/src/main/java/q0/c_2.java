package q0;

import a0.e0_2;
import a0.f0_2;

import a1.q_2;

import android.content.Context;
import android.os.Build;

import d0.d1_2;

import h2.o_2;

import j0.a0_2;
import j0.i_2;
import j0.j1_2;
import j0.s2_2;
import j0.v1_2;

import java.util.List;

import k1.m_2;

import k6.n_2;

import lc.j_2;
import lc.k_2;

import n1.h0;

import v0.l_2;

import vc.w_2;

import w.s_2;

/**
 * One class with two modes picked by z: mode 0 re-runs d_2.d with the captured arguments, and mode
 * 1 builds the UI below. The meaning of fields B to F depends on the mode.
 */
public final class c_2 extends k_2 implements kc.e_2 {

    public final int z;
    public final Object B;
    public final int A;
    public final Object C;
    public final Object D;
    public final Object E;
    public final Object F;

    /**
     * Mode 1 constructor. A is stored but never read in mode 1.
     */
    public c_2(j1_2 state, int flags, f0_2 content, List items, w_2 callbacks, Context context) {
        super(2);
        this.z = 1;
        this.B = state;
        this.A = flags;
        this.C = content;
        this.D = items;
        this.E = callbacks;
        this.F = context;
    }

    public final void a(i_2 nc, int changed) {
        switch (this.z) {
            case 0:
                ((d_2) this.B).d(this.C, this.D, this.E, this.F, nc, j_2.u0(this.A) | 1);
                return;
            default:
                // The body may be skipped only when the masked change bits equal 2, and then only
                // if the composer reports it can skip.
                if ((changed & 0xb) == 2) {
                    a0_2 skippingComposer = (a0_2) nc;
                    if (skippingComposer.C()) {
                        skippingComposer.Y();
                        return;
                    }
                }

                l_2 base = androidx.compose.foundation.layout.d_2.c(v0.i_2.c);
                j1_2 state = (j1_2) this.B;

                a0_2 composer = (a0_2) nc;
                composer.e0(1157296644);
                boolean stateChanged = composer.g(state);
                Object rememberedValue = composer.F();

                j9.e_2 empty = i6.d_2.C;
                // A new d0.h_2 is built only when state differs from last time or the slot holds
                // the empty marker, so the same instance is reused otherwise.
                if (stateChanged || rememberedValue == empty) {
                    rememberedValue = new d0.h_2(state, 3);
                    composer.r0(rememberedValue);
                }
                composer.u(false);
                l_2 clickableModifier = androidx.compose.foundation.a_2.i(base, (kc.a_2) rememberedValue);

                v0.f_2 outerAlignment = n_2.K;
                e0_2 content = (e0_2) this.C;
                List list = (List) this.D;
                w_2 callbacks = (w_2) this.E;
                Context context = (Context) this.F;

                h0 outerPolicy = q_2.w(composer, 733328855, outerAlignment, false, composer, -1323940314);

                // Captured before the node is emitted, and written into it below only when it
                // differs from what is stored.
                int keySlot = composer.N;
                v1_2 localMap = composer.p();

                p1.h_2.t.getClass();
                m_2 nodeFactory = p1.g_2.b;
                d_2 outerContent = androidx.compose.ui.layout.a_2.m(clickableModifier);

                // Every node emission below requires this applier type; without it, the path never
                // gets past the throw.
                boolean hasApplier = composer.a instanceof j0.c_2;
                if (!hasApplier) {
                    j_2.V();
                    throw null;
                }
                composer.h0();
                // The node has to exist before the policy, local map and key setters below run
                // against it.
                if (composer.M) {
                    composer.o(nodeFactory);
                } else {
                    composer.t0();
                }
                e1.f0_2 setPolicy = p1.g_2.e;
                com.bumptech.glide.e_2.C(composer, outerPolicy, setPolicy);
                e1.f0_2 setLocalMap = p1.g_2.d;
                com.bumptech.glide.e_2.C(composer, localMap, setLocalMap);
                e1.f0_2 setKeySlot = p1.g_2.f;
                // The key is written only on a fresh node or when the stored value differs, which
                // avoids repeated writes.
                if (composer.M || !b8.d_2.g(composer.F(), keySlot)) {
                    o_2.G(keySlot, composer, keySlot, setKeySlot);
                }
                q_2.x(0, outerContent, new s2_2(composer), composer, 2058660585);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                b8.a_2.a(content, null, null, null, 0, 0.0F, null, null, false, false, null, null,
                        d1_2.k(composer, 1143253208, new x.i_2(3, list)), composer, 0, 384, 4094);

                v0.f_2 innerAlignment = n_2.H;
                l_2 aligned = boxScope.a(innerAlignment);
                // The same padding is used for both inner boxes.
                float padding = 16;
                l_2 padded = androidx.compose.foundation.layout.a_2.l(aligned, padding);

                h0 innerPolicy = q_2.w(composer, 733328855, innerAlignment, false, composer, -1323940314);

                int keySlot2 = composer.N;
                v1_2 localMap2 = composer.p();
                d_2 innerContent = androidx.compose.ui.layout.a_2.m(padded);
                if (!hasApplier) {
                    j_2.V();
                    throw null;
                }
                composer.h0();
                if (composer.M) {
                    composer.o(nodeFactory);
                } else {
                    composer.t0();
                }
                com.bumptech.glide.e_2.C(composer, innerPolicy, setPolicy);
                com.bumptech.glide.e_2.C(composer, localMap2, setLocalMap);
                if (composer.M || !b8.d_2.g(composer.F(), keySlot2)) {
                    o_2.G(keySlot2, composer, keySlot2, setKeySlot);
                }
                innerContent.D(new s2_2(composer), composer, 0);
                composer.e0(2058660585);
                // The second remembered value follows the same rule as the first one. Kind 4 gives
                // it its own instance, separate from the kind 3 one above.
                composer.e0(1157296644);
                boolean stateChanged2 = composer.g(state);
                Object rememberedValue2 = composer.F();
                if (stateChanged2 || rememberedValue2 == empty) {
                    rememberedValue2 = new d0.h_2(state, 4);
                    composer.r0(rememberedValue2);
                }
                composer.u(false);
                g0.j1_2.a((kc.a_2) rememberedValue2, null, false, null, a6.c_2.d, composer, 24576, 14);
                t.c_2.j(composer, false, true, false, false);

                // This group opens before the SDK check, so both outcomes run inside the same
                // group.
                composer.e0(-749956608);
                // The extra button is only shown on Android 10 (API 29) and newer
                if (Build.VERSION.SDK_INT >= 29) {
                    l_2 padded2 = androidx.compose.foundation.layout.a_2.l(boxScope.a(n_2.J), padding);

                    composer.e0(733328855);
                    // The third box reuses innerAlignment for its policy even though its modifier
                    // is aligned with n_2.J.
                    h0 thirdPolicy = s_2.c(innerAlignment, false, composer);
                    composer.e0(-1323940314);
                    int keySlot3 = composer.N;
                    v1_2 localMap3 = composer.p();
                    d_2 thirdContent = androidx.compose.ui.layout.a_2.m(padded2);
                    if (!hasApplier) {
                        j_2.V();
                        throw null;
                    }
                    composer.h0();
                    if (composer.M) {
                        composer.o(nodeFactory);
                    } else {
                        composer.t0();
                    }
                    com.bumptech.glide.e_2.C(composer, thirdPolicy, setPolicy);
                    com.bumptech.glide.e_2.C(composer, localMap3, setLocalMap);
                    if (composer.M || !b8.d_2.g(composer.F(), keySlot3)) {
                        o_2.G(keySlot3, composer, keySlot3, setKeySlot);
                    }
                    thirdContent.D(new s2_2(composer), composer, 0);
                    composer.e0(2058660585);
                    // This action is not remembered; a new one capturing callbacks, context, list
                    // and content is made on every pass.
                    g0.j1_2.a(new j0.s_2(callbacks, context, list, content), null, false, null, a6.c_2.e, composer, 24576, 14);
                    t.c_2.j(composer, false, true, false, false);
                }
                // These closing calls run whether or not the SDK branch ran, so they must stay
                // outside it.
                t.c_2.j(composer, false, false, true, false);
                composer.u(false);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        yb.n_2 unit = yb.n_2.a;
        // Both branches do the same thing. The real split by mode happens inside a.
        switch (z) {
            case 0:
                a((i_2) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                a((i_2) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    /**
     * Mode 0 constructor. Here A holds the flags that the case 0 branch passes on.
     */
    public c_2(d_2 host, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int flags) {
        super(2);
        this.z = 0;
        this.B = host;
        this.C = firstArg;
        this.D = secondArg;
        this.E = thirdArg;
        this.F = fourthArg;
        this.A = flags;
    }
}
