package app.ui3;

import ec.h_2;

import j0.j3_2;

import kc.a_2;

import vc.w_2;

import yb.n_2;

/**
 * Runs exactly one of the two callbacks, chosen from the current visibility flag and selected id.
 */
public final class PoiVisibilityAction extends h_2 implements kc.e_2 {
    public final a_2 onPoiDeselected;
    public final a_2 onPoiSelected;
    public final j3_2 selectedPoiId;
    public final j3_2 showPoi;

    public PoiVisibilityAction(j3_2 showPoi, j3_2 selectedPoiId, a_2 onPoiSelected, a_2 onPoiDeselected, cc.e_2 completion) {
        super(2, completion);
        this.showPoi = showPoi;
        this.selectedPoiId = selectedPoiId;
        this.onPoiSelected = onPoiSelected;
        this.onPoiDeselected = onPoiDeselected;
    }

    @Override
    public final cc.e_2 create(Object obj, cc.e_2 completion) {
        return new PoiVisibilityAction(this.showPoi, this.selectedPoiId, this.onPoiSelected, this.onPoiDeselected, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PoiVisibilityAction) create((w_2) scope, (cc.e_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 action;
        y6.b_2.z(obj);
        // A null flag fails at booleanValue, so no callback runs in that case.
        Boolean bool = (Boolean) this.showPoi.getValue();
        b8.d_2.r("showPOI.value", bool);
        if (bool.booleanValue()) {
            Number num = (Number) this.selectedPoiId.getValue();
            b8.d_2.r("selectedPOIid.value", num);
            // Only a positive id counts as a selection: id 5 calls onPoiSelected, id 0 or -1 calls
            // onPoiDeselected.
            if (num.intValue() > 0) {
                action = this.onPoiSelected;
            } else {
                action = this.onPoiDeselected;
            }
        } else {
            // A hidden POI always deselects, whatever id is stored.
            action = this.onPoiDeselected;
        }
        action.invoke();
        return n_2.a;
    }
}
