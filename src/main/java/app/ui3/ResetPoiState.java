/*
 * Zero-argument action that resets parts of the POI view model, chosen by variant. invoke calls
 * reset for every variant and returns Unit. Variant 0 shows the markers again by setting
 * hideMarkers to false, and any other value closes the suggestions and clears the search query.
 */
package app.ui3;

import com.calretia.aroundus.model.POIViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetPoiState extends Lambda implements Function0 {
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
                return Unit.INSTANCE;
            default:
                reset();
                return Unit.INSTANCE;
        }
    }

    public final void reset() {
        switch (this.variant) {
            case 0:
                this.model.getHideMarkers().setValue(Boolean.FALSE);
                return;
            default:
                this.model.getShowSuggests().postValue(Boolean.FALSE);
                // The query is cleared to an empty string, not to null.
                this.model.getQuery().postValue("");
                return;
        }
    }
}
