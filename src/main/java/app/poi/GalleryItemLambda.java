/*
 * Composes one cell of a lazy gallery list. The GalleryUrl at the given index is drawn as a
 * square, center-aligned, cropped image on a black background, loaded from its url_2x address.
 * Tapping the cell stores the index in selectedImage and sets showGallery to TRUE, through a
 * remembered StateOrStreamAction of kind 0. The cell is built as a layout node by hand: the Box
 * measure policy, composition locals, key hash and clickable modifier are written onto the node
 * before the image is composed inside it.
 */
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

public final class GalleryItemLambda extends Lambda implements Function4 {
    public final /* synthetic */ List items;
    public final /* synthetic */ MutableState selectedImage;
    public final /* synthetic */ MutableState showGallery;

    /**
     * The flags argument is not stored. items must hold an entry for every index the lazy list
     * passes in.
     */
    public /* synthetic */ GalleryItemLambda(List items, MutableState selectedImage, MutableState showGallery, int flags) {
        super(4);
        this.items = items;
        this.selectedImage = selectedImage;
        this.showGallery = showGallery;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LazyItemScope lazyScope = (LazyItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        app.ui3.JavaComposeCalls.notNullParameter("$this$items", lazyScope);
        // If the caller's bits leave the index undecided, composer.changed(index) fills that in.
        // When the combined bits mark nothing new and the composer is skipping, the cell keeps its
        // previous output.
        if ((((changed & 112) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // An index outside the list throws IndexOutOfBoundsException here.
        GalleryUrl url = (GalleryUrl) this.items.get(index);
        Alignment center = app.poi.PoiComposeCalls.Center;
        Modifier.Companion base = Modifier.Companion;
        Modifier padded = PoiComposeCalls.padding(base, 2);
        // A ratio of 1.0 makes the cell square, with its height following its width.
        Modifier square = AspectRatioKt.aspectRatio(padded, 1.0f, false);
        // The click action is remembered and rebuilt only when selectedImage, the index or
        // showGallery differs from the last composition. Stale captures would select the wrong
        // item.
        composer.startReplaceableGroup(1618982084);
        boolean stateChanged1 = composer.changed(selectedImage);
        Integer indexBoxed = index;
        boolean stateChanged2 = composer.changed(indexBoxed) | stateChanged1;
        boolean stateChanged3 = stateChanged2 | composer.changed(showGallery);
        Object clickAction = composer.rememberedValue();
        if (stateChanged3 || clickAction == app.poi.PoiComposeCalls.Empty) {
            // Kind 0: a click stores this index in selectedImage and then sets showGallery to
            // TRUE.
            clickAction = new StateOrStreamAction(selectedImage, index, showGallery, 0);
            composer.updateRememberedValue(clickAction);
        }
        composer.endReplaceableGroup();
        Modifier clickable = PoiComposeCalls.clickable(square, true, null, null, null, (Function0<Unit>) clickAction);
        // The measure policy and the composition locals read below are both written onto the node
        // that follows.
        MeasurePolicy measurePolicy = app.poi.PoiComposeCalls.startBox(composer, 733328855, center, false, composer, -1323940314);
        int compositeKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap currentLocals = composer.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
        // Nodes can only be emitted through an Applier, so composition fails here otherwise.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition a new node is created. On later passes the existing node is reused
        // and only its properties are written again.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        PoiComposeCalls.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        PoiComposeCalls.set(composer, currentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when it differs from the remembered one.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            app.poi.PoiComposeCalls.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        PoiComposeCalls.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        composer.startReplaceableGroup(2058660585);
        // The painter is remembered by the composer and loads the image asynchronously from
        // url_2x.
        AsyncImagePainter painter = app.poi.PoiComposeCalls.rememberAsyncImagePainter(url.getUrl_2x(), composer);
        ContentScale contentScale = ContentScale.Companion.getCrop();
        Modifier imageModifier = SizeKt.fillMaxSize(PoiComposeCalls.background(base, app.ui3.JavaComposeCalls.Black, RectangleShapeKt.getRectangleShape()), 1.0f);
        // The null content description gives the image no accessibility label. Crop fills the
        // square and cuts off any overflow.
        androidx.compose.foundation.ImageKt.Image(painter, null, imageModifier, null, contentScale, 0.0f, null, composer, 24624, 104);
        // This closes the groups and the node opened above, and it must match those start calls or
        // the group structure breaks.
        app.poi.PoiComposeCalls.endGroups(composer, false, true, false, false);
        return Unit.INSTANCE;
    }
}
