package app.poi;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import coil.compose.AsyncImagePainter;

import com.calretia.aroundus.model.GalleryUrl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Draws one gallery cell for a lazy list: a clickable box filling its slot, holding the image from
 * the item's 2x URL.
 */
public final class GalleryItemLambda extends Lambda implements Function4 {
    public final /* synthetic */ List items;
    public final /* synthetic */ MutableState selectedState;
    public final /* synthetic */ MutableState filterState;

    public /* synthetic */ GalleryItemLambda(List items, MutableState selectedState, MutableState filterState, int flags) {
        super(4);
        this.items = items;
        this.selectedState = selectedState;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LazyItemScope lazyScope = (LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        app.ui3.JavaComposeCalls.notNullParameter("$this$items", lazyScope);
        Composer composerImpl = (Composer) composer;
        int mask = index;
        // If the index is unchanged and the composer allows skipping, the whole cell is skipped.
        // Otherwise it is drawn again.
        if ((((changed & 112) == 0 ? changed | (composerImpl.changed(mask) ? 32 : 16) : changed) & 721) == 144 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // index must lie within items, or get throws.
        GalleryUrl url = (GalleryUrl) this.items.get(index);
        Alignment noneAlignment = app.poi.PoiComposeCalls.Center;
        Modifier.Companion base = Modifier.Companion;
        float one = 1.0f;
        Modifier half = PoiComposeCalls.padding(base, 2);
        Modifier full = AspectRatioKt.aspectRatio(half, one, false);
        // The click action is remembered and rebuilt only when selectedState, the index or
        // filterState differs from the last composition. Stale captures would select the wrong
        // item.
        composerImpl.startReplaceableGroup(1618982084);
        MutableState selectedState = this.selectedState;
        boolean stateChanged1 = composerImpl.changed(selectedState);
        Integer indexBoxed = mask;
        boolean stateChanged2 = composerImpl.changed(indexBoxed) | stateChanged1;
        MutableState filterState = this.filterState;
        boolean stateChanged3 = stateChanged2 | composerImpl.changed(filterState);
        Object clickAction = composerImpl.rememberedValue();
        if (stateChanged3 || clickAction == app.poi.PoiComposeCalls.Empty) {
            // Kind 0: a click stores this index in selectedState and then sets filterState to
            // TRUE.
            clickAction = new StateOrStreamAction(selectedState, index, filterState, 0);
            composerImpl.updateRememberedValue(clickAction);
        }
        composerImpl.endReplaceableGroup();
        Modifier clickable = PoiComposeCalls.clickable(full, true, null, null, null, (Function0<Unit>) clickAction);
        MeasurePolicy measurePolicy = app.poi.PoiComposeCalls.startBox(composerImpl, 733328855, noneAlignment, false, composerImpl, -1323940314);
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentLocals = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickable);
        // The node can only be emitted into the expected applier type. Any other type ends in a
        // throw.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // A new node is created while inserting. Otherwise the existing one is reused.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        PoiComposeCalls.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        PoiComposeCalls.set(composerImpl, currentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when it differs from the stored value.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            app.poi.PoiComposeCalls.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        PoiComposeCalls.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
        composerImpl.startReplaceableGroup(2058660585);
        AsyncImagePainter painter = app.poi.PoiComposeCalls.rememberAsyncImagePainter(url.getUrl_2x(), composerImpl);
        ContentScale contentAlignment = ContentScale.Companion.getCrop();
        Modifier padded = SizeKt.fillMaxSize(PoiComposeCalls.background(base, ColorKt.Color(0xFF000000L), RectangleShapeKt.getRectangleShape()), 1.0f);
        androidx.compose.foundation.ImageKt.Image(painter, null, padded, null, contentAlignment, 0.0f, null, composerImpl, 24624, 104);
        app.poi.PoiComposeCalls.endGroups(composerImpl, false, true, false, false);
        return Unit.INSTANCE;
    }
}
