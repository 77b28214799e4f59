/*
 * Recomposition entry for the POI sheet, where kind 0 draws PoiSheetContent and kind 1 draws
 * PoiSheetDetails. Both kinds use the same POI, model, context, scroll state and gallery states.
 * Which constructor is used picks the kind, and the two constructors differ only in parameter
 * order. invoke ignores its change argument and calls drawContent, which passes the stored change
 * bits, with bit 0 set, through updateChangedFlags.
 */
package app.poi;

import android.content.Context;

import app.poisheet.PoiSheetKt;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PoiItemLambda extends Lambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Context context;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ POI poi;
    public final /* synthetic */ MutableState selectedImage;
    public final /* synthetic */ MutableState showGallery;
    public final /* synthetic */ ScrollState scrollState;
    public final /* synthetic */ int changedBits;

    /**
     * This is the kind 0 constructor: scrollState comes before selectedImage and showGallery.
     */
    public /* synthetic */ PoiItemLambda(Context context, POIViewModel model, POI poi, ScrollState scrollState, MutableState selectedImage, MutableState showGallery, int changedBits) {
        super(2);
        this.kind = 0;
        this.context = context;
        this.model = model;
        this.poi = poi;
        this.scrollState = scrollState;
        this.selectedImage = selectedImage;
        this.showGallery = showGallery;
        this.changedBits = changedBits;
    }

    /**
     * This is the kind 1 constructor: scrollState comes last, and the fields stored are the same.
     */
    public /* synthetic */ PoiItemLambda(Context context, POIViewModel model, POI poi, MutableState selectedImage, MutableState showGallery, ScrollState scrollState, int changedBits) {
        super(2);
        this.kind = 1;
        this.context = context;
        this.model = model;
        this.poi = poi;
        this.selectedImage = selectedImage;
        this.showGallery = showGallery;
        this.scrollState = scrollState;
        this.changedBits = changedBits;
    }

    public final void drawContent(Composer composer, int changed) {
        int changedWithFlag = this.changedBits | 1;
        switch (this.kind) {
            case 0:
                {
                    Context context = this.context;
                    POIViewModel model = this.model;
                    POI poi = this.poi;
                    ScrollState scrollState = this.scrollState;
                    MutableState selectedImage = this.selectedImage;
                    MutableState showGallery = this.showGallery;
                    // The sheet function takes the POI first, then the model, context and scroll
                    // state, and the two gallery states last.
                    PoiSheetKt.PoiSheetContent(poi, model, context, scrollState, selectedImage, showGallery, composer, RecomposeScopeImplKt.updateChangedFlags(changedWithFlag));
                    return;
                }
            default:
                {
                    Context context = this.context;
                    POIViewModel model = this.model;
                    POI poi = this.poi;
                    MutableState selectedImage = this.selectedImage;
                    MutableState showGallery = this.showGallery;
                    ScrollState scrollState = this.scrollState;
                    // The details take the same argument order as the content, so only the called
                    // function differs between the kinds.
                    PoiSheetKt.PoiSheetDetails(poi, model, context, scrollState, selectedImage, showGallery, composer, RecomposeScopeImplKt.updateChangedFlags(changedWithFlag));
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both branches run drawContent, and the kind is chosen inside it.
        if (this.kind != 0) {
            drawContent((Composer) composerObj, ((Number) changedObj).intValue());
            return Unit.INSTANCE;
        }
        this.drawContent((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }
}
