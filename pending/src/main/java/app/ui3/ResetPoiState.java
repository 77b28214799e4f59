package app.ui3;

import com.calretia.aroundus.model.POIViewModel;

import kc.a_2;

import lc.k_2;

import yb.n_2;

public final class ResetPoiState extends k_2 implements a_2 {
    public final POIViewModel model;
    public final int variant;

    public ResetPoiState(POIViewModel poiViewModel, int variant) {
        super(0);
        this.variant = variant;
        this.model = poiViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                reset();
                return n_2.a;
            default:
                reset();
                return n_2.a;
        }
    }

    public final void reset() {
        // Variant 0 only resets hideMarkers; every other variant hides suggestions and clears the
        // query instead.
        switch (this.variant) {
            case 0:
                this.model.getHideMarkers().i(Boolean.FALSE);
                return;
            default:
                this.model.getShowSuggests().g(Boolean.FALSE);
                // The query becomes the empty string, not null.
                this.model.getQuery().g("");
                return;
        }
    }
}
