package app.poi;

import com.calretia.aroundus.model.GalleryUrl;

import j0.a0_2;
import j0.i_2;
import j0.j1_2;
import j0.s2_2;
import j0.v1_2;

import java.util.List;

import kc.a_2;
import kc.g_2;
import lc.k_2;
import yb.n_2;

/**
 * Draws one gallery cell for a lazy list: a clickable box filling its slot, holding the image from
 * the item's 2x URL.
 */
public final class GalleryItemLambda extends k_2 implements g_2 {
    public final /* synthetic */ List items;
    public final /* synthetic */ j1_2 selectedState;
    public final /* synthetic */ j1_2 filterState;

    public /* synthetic */ GalleryItemLambda(List items, j1_2 selectedState, j1_2 filterState, int flags) {
        super(4);
        this.items = items;
        this.selectedState = selectedState;
        this.filterState = filterState;
    }

    @Override
    public final Object X(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        y.l_2 lazyScope = (y.l_2) scopeObj;
        int index = ((Number) indexObj).intValue();
        i_2 composer = (i_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        b8.d_2.s("$this$items", lazyScope);
        a0_2 composerImpl = (a0_2) composer;
        int mask = index;
        // If the index is unchanged and the composer allows skipping, the whole cell is skipped.
        // Otherwise it is drawn again.
        if ((((changed & 112) == 0 ? changed | (composerImpl.e(mask) ? 32 : 16) : changed) & 721) == 144 && composerImpl.C()) {
            composerImpl.Y();
            return n_2.a;
        }
        // index must lie within items, or get throws.
        GalleryUrl url = (GalleryUrl) this.items.get(index);
        v0.f_2 noneAlignment = k6.n_2.K;
        v0.i_2 base = v0.i_2.c;
        float one = 1.0f;
        v0.l_2 half = androidx.compose.foundation.layout.a_2.l(base, 2);
        v0.l_2 full = androidx.compose.foundation.layout.a_2.d(half, one);
        // The click action is remembered and rebuilt only when selectedState, the index or
        // filterState differs from the last composition. Stale captures would select the wrong
        // item.
        composerImpl.e0(1618982084);
        j1_2 selectedState = this.selectedState;
        boolean stateChanged1 = composerImpl.g(selectedState);
        Integer indexBoxed = mask;
        boolean stateChanged2 = composerImpl.g(indexBoxed) | stateChanged1;
        j1_2 filterState = this.filterState;
        boolean stateChanged3 = stateChanged2 | composerImpl.g(filterState);
        Object clickAction = composerImpl.F();
        if (stateChanged3 || clickAction == i6.d_2.C) {
            // Kind 0: a click stores this index in selectedState and then sets filterState to
            // TRUE.
            clickAction = new StateOrStreamAction(selectedState, index, filterState, 0);
            composerImpl.r0(clickAction);
        }
        composerImpl.u(false);
        v0.l_2 clickable = androidx.compose.foundation.a_2.i(full, (a_2) clickAction);
        n1.h0 measurePolicy = a1.q_2.w(composerImpl, 733328855, noneAlignment, false, composerImpl, -1323940314);
        int compositeKeyHash = composerImpl.N;
        v1_2 currentLocals = composerImpl.p();
        p1.h_2.t.getClass();
        k1.m_2 constructor = p1.g_2.b;
        q0.d_2 materialized = androidx.compose.ui.layout.a_2.m(clickable);
        // The node can only be emitted into the expected applier type. Any other type ends in a
        // throw.
        if (!(composerImpl.a instanceof j0.c_2)) {
            lc.j_2.V();
            throw null;
        }
        composerImpl.h0();
        // A new node is created while inserting. Otherwise the existing one is reused.
        if (composerImpl.M) {
            composerImpl.o(constructor);
        } else {
            composerImpl.t0();
        }
        com.bumptech.glide.e_2.C(composerImpl, measurePolicy, p1.g_2.e);
        com.bumptech.glide.e_2.C(composerImpl, currentLocals, p1.g_2.d);
        e1.f0_2 setCompositeKeyHash = p1.g_2.f;
        // The key hash is written only on insert or when it differs from the stored value.
        if (composerImpl.M || !b8.d_2.g(composerImpl.F(), compositeKeyHash)) {
            h2.o_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        materialized.D(new s2_2(composerImpl), composerImpl, 0);
        composerImpl.e0(2058660585);
        k4.k_2 painter = m8.e_2.L(url.getUrl_2x(), composerImpl);
        androidx.datastore.preferences.protobuf.i_2 contentAlignment = i6.d_2.D;
        v0.l_2 padded = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.a_2.e(base, a1.t_2.b));
        androidx.compose.foundation.a_2.b(painter, null, padded, null, contentAlignment, 0.0f, null, composerImpl, 24624, 104);
        t.c_2.j(composerImpl, false, true, false, false);
        return n_2.a;
    }
}
