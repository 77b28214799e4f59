/*
 * Draws the full-screen image gallery that PoiSheetDetails shows in its dialog; in mode 0 it
 * instead re-invokes a captured composable lambda with its saved arguments. invoke always goes to
 * drawContent, which branches on mode. Mode 1 emits a clickable full-screen Box that holds a
 * HorizontalPager of images, a top-end close button and, from API 29, a top-start save button.
 * Both the Box click and the close button set showGallery to false. Every group and node opened on
 * the composer is closed again in reverse order, so each recomposition walks the same sequence.
 */
package app.poisheet;

import android.content.Context;
import android.os.Build;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.poi.PoiComposeCalls;
import app.poi.PoiSheetKeys;
import app.poi.SavePoiImageTask;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class with two modes picked by mode: mode 0 re-runs ComposableLambdaImpl.invoke with the captured arguments, and mode
 * 1 builds the UI below. The meaning of fields first to fifth depends on the mode.
 */
public final class GalleryPagerContent extends Lambda implements Function2 {

    /**
     * Chooses the branch in drawContent: 0 forwards to the captured lambda, and any other value
     * builds the gallery.
     */
    public final int mode;
    /**
     * In mode 1 this is the showGallery state that both close actions set to false. In mode 0 it
     * is the ComposableLambdaImpl to re-invoke.
     */
    public final Object first;
    public final int changed;
    /**
     * In mode 1, second to fifth hold the PagerState, the image URL list, the coroutine scope and
     * the Context. In mode 0 they hold the four arguments handed back to the lambda.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Mode 1 constructor. changed is stored but never read in mode 1.
     */
    public GalleryPagerContent(MutableState showGallery, int flags, PagerState pagerState, List imageUrls, CoroutineScope coroutineScope, Context context) {
        super(2);
        this.mode = 1;
        this.first = showGallery;
        this.changed = flags;
        this.second = pagerState;
        this.third = imageUrls;
        this.fourth = coroutineScope;
        this.fifth = context;
    }

    /**
     * Receives the composer and change flags from invoke. Mode 0 ignores the changed parameter and
     * uses the stored changed field instead.
     */
    public final void drawContent(Composer nc, int changed) {
        switch (this.mode) {
            // Passes the stored flags through updateChangedFlags with the lowest bit set, together
            // with the four stored arguments, so the lambda runs again with what it had before.
            case 0:
                ((ComposableLambdaImpl) this.first).invoke(this.second, this.third, this.fourth, this.fifth, nc, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return;
            default:
                // The body may be skipped only when the masked change bits equal 2, and then only
                // if the composer reports it can skip.
                if ((changed & 0xb) == 2) {
                    // Reached only when changed masked with 0xb equals 2. For example, 2 or 6 gets
                    // here and 3 does not. With 0, which PoiSheetDetails passes, this mode always
                    // composes.
                    Composer skippingComposer = (Composer) nc;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }

                // The clickable modifier is built on this full-size base, which is what lets a tap
                // on the Box close the gallery.
                Modifier base = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                MutableState showGallery = (MutableState) this.first;

                Composer composer = (Composer) nc;
                // The close action's remember gets its own replaceable group, so its slots line up
                // on every pass.
                composer.startReplaceableGroup(1157296644);
                boolean stateChanged = composer.changed(showGallery);
                Object rememberedValue = composer.rememberedValue();

                Object empty = app.poi.PoiComposeCalls.Empty;
                // A new Function0 is built only when showGallery differs from last time or the slot holds
                // the empty marker, so the same instance is reused otherwise.
                if (stateChanged || rememberedValue == empty) {
                    // The action only sets showGallery to false; PoiSheetDetails reads that state
                    // to stop showing the Dialog.
                    rememberedValue = (Function0<Unit>) () -> { showGallery.setValue(false); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                // The modifier is enabled, with no click label, role or interaction source.
                Modifier clickableModifier = PoiComposeCalls.clickable(base, true, null, null, null, (Function0<Unit>) rememberedValue);

                Alignment outerAlignment = PoiComposeCalls.Center;
                PagerState pagerState = (PagerState) this.second;
                List imageUrls = (List) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                Context context = (Context) this.fifth;

                // Opens the outer Box's two groups and remembers a centre-aligned measure policy
                // that does not pass minimum constraints on. These groups stay open until the last
                // closing calls of this method.
                MeasurePolicy outerPolicy = PoiComposeCalls.startBox(composer, 733328855, outerAlignment, false, composer, -1323940314);

                // Captured before the node is emitted, and written into it below only when it
                // differs from what is stored.
                int keySlot = composer.getCompoundKeyHash();
                // The composition locals seen here are stored on the node, as is the key hash
                // above.
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Composed modifiers such as clickable are resolved against this composer into the
                // node's plain modifier.
                Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);

                // Every node emission below requires this applier type; without it, the path never
                // gets past the throw.
                boolean hasApplier = composer.getApplier() instanceof Applier;
                // The check runs once, and its result is reused for the close and save boxes,
                // since all three emit through the same composer.
                if (!hasApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // Opens the outer node. It is closed by the node flag in the endGroups call that
                // follows the SDK branch.
                composer.startReusableNode();
                // The node has to exist before the policy, local map and key setters below run
                // against it.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    // On later passes the node made on the first pass is reused, so the setters
                    // below write only values that changed.
                    composer.useNode();
                }
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                // Each set goes through Updater.set, which calls the setter only when inserting,
                // or when the value differs from the one remembered in this slot.
                PoiComposeCalls.set(composer, outerPolicy, setPolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                PoiComposeCalls.set(composer, localMap, setLocalMap);
                Function2 setKeySlot = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key is written only on a fresh node or when the stored value differs, which
                // avoids repeated writes.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keySlot)) {
                    PoiComposeCalls.updateCompositeKeyHash(keySlot, composer, keySlot, setKeySlot);
                }
                PoiComposeCalls.set(composer, outerModifier, ComposeUiNode.Companion.getSetModifier());
                // The outer Box's content group. The second call of the endGroups after the SDK
                // branch closes it.
                composer.startReplaceableGroup(2058660585);
                // The outer Box's scope, used below to align the inner boxes to its corners.
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // Each page shows one gallery image.
                PoiComposeCalls.HorizontalPager(pagerState, null, null, null, 0, 0.0F, null, null, false, false, null, null, null, null,
                        (Function4) ComposableLambdaKt.composableLambda(composer, 1143253208, true,
                                (Function4<PagerScope, Integer, Composer, Integer, Unit>) (pagerScope, page, pageComposer, pageChanged) -> {
                                    // page indexes imageUrls directly, so the pager's page count
                                    // must not exceed the list's size; PoiSheetDetails derives
                                    // both from the same gallery list. Each image fills its page
                                    // and has no content description.
                                    ImageKt.Image(PoiComposeCalls.rememberAsyncImagePainter(imageUrls.get(page), pageComposer),
                                            null, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, null, 0.0F, null, pageComposer, 0, 120);
                                    return Unit.INSTANCE;
                                }), composer, 0, 24576, 16382);

                // The close button's Box sits in the top-end corner of the outer Box.
                Alignment innerAlignment = Alignment.Companion.getTopEnd();
                Modifier aligned = boxScope.align(Modifier.Companion, innerAlignment);
                // The same padding is used for both inner boxes.
                float padding = 16;
                Modifier padded = PoiComposeCalls.padding(aligned, padding);

                // Opens the close button's Box in the same way as the outer one.
                MeasurePolicy innerPolicy = PoiComposeCalls.startBox(composer, 733328855, innerAlignment, false, composer, -1323940314);

                int keySlot2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, padded);
                // Reuses the applier check made for the outer box.
                if (!hasApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                PoiComposeCalls.set(composer, innerPolicy, setPolicy);
                PoiComposeCalls.set(composer, localMap2, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keySlot2)) {
                    PoiComposeCalls.updateCompositeKeyHash(keySlot2, composer, keySlot2, setKeySlot);
                }
                PoiComposeCalls.set(composer, innerModifier, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceableGroup(2058660585);
                // The second remembered value follows the same rule as the first one, with its own
                // instance, separate from the one above.
                composer.startReplaceableGroup(1157296644);
                boolean stateChanged2 = composer.changed(showGallery);
                Object rememberedValue2 = composer.rememberedValue();
                if (stateChanged2 || rememberedValue2 == empty) {
                    rememberedValue2 = (Function0<Unit>) () -> { showGallery.setValue(false); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceableGroup();
                // The close button runs the second remembered action and shows
                // PoiSheetKeys.shadowedCloseIcon.
                IconButtonKt.IconButton((Function0<Unit>) rememberedValue2, null, false, null, (Function2) PoiSheetKeys.shadowedCloseIcon, composer, 24576, 14);
                // Closes, innermost first, the close Box's content group, its node, and both
                // groups that startBox opened.
                app.poi.PoiComposeCalls.endGroups(composer, false, true, false, false);

                // This group opens before the SDK check, so both outcomes run inside the same
                // group.
                composer.startReplaceableGroup(-749956608);
                // The extra button is only shown on Android 10 (API 29) and newer
                if (Build.VERSION.SDK_INT >= 29) {
                    // The save button's Box sits in the top-start corner.
                    Modifier padded2 = PoiComposeCalls.padding(boxScope.align(Modifier.Companion, Alignment.Companion.getTopStart()), padding);

                    composer.startReplaceableGroup(733328855);
                    // The third box reuses innerAlignment for its policy even though its modifier
                    // is aligned with TopStart.
                    MeasurePolicy thirdPolicy = BoxKt.rememberBoxMeasurePolicy(innerAlignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int keySlot3 = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier thirdModifier = ComposedModifierKt.materializeModifier(composer, padded2);
                    if (!hasApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    PoiComposeCalls.set(composer, thirdPolicy, setPolicy);
                    PoiComposeCalls.set(composer, localMap3, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keySlot3)) {
                        PoiComposeCalls.updateCompositeKeyHash(keySlot3, composer, keySlot3, setKeySlot);
                    }
                    PoiComposeCalls.set(composer, thirdModifier, ComposeUiNode.Companion.getSetModifier());
                    composer.startReplaceableGroup(2058660585);
                    // This action is not remembered; a new one capturing coroutineScope, context, imageUrls
                    // and pagerState is made on every pass.
                    // It saves the current page's image.
                    IconButtonKt.IconButton(() -> {
                        // SavePoiImageTask gets the context, the URL list and the pager state, and
                        // its run suspends on the launched coroutine's continuation. The job
                        // belongs to the scope passed in; in PoiSheetDetails that scope comes from
                        // rememberCoroutineScope.
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new SavePoiImageTask(context, imageUrls, pagerState).run(continuation));
                        return Unit.INSTANCE;
                    }, null, false, null, (Function2) PoiSheetKeys.downloadIcon, composer, 24576, 14);
                    // Closes the save Box in the same order as the close Box.
                    app.poi.PoiComposeCalls.endGroups(composer, false, true, false, false);
                }
                // These closing calls run whether or not the SDK branch ran, so they must stay
                // outside it.
                app.poi.PoiComposeCalls.endGroups(composer, false, false, true, false);
                // The endGroups call above ends the SDK group, the outer content group, the outer
                // node and the outer policy group. This call ends the outer key group, the first
                // one startBox opened.
                composer.endReplaceableGroup();
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Whatever the mode, the result is Unit.
        Unit unit = kotlin.Unit.INSTANCE;
        // Both branches do the same thing. The real split by mode happens inside drawContent.
        switch (mode) {
            case 0:
                drawContent((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                drawContent((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    /**
     * Mode 0 constructor. Here changed holds the flags that the case 0 branch passes on.
     */
    public GalleryPagerContent(ComposableLambdaImpl host, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int flags) {
        // Mode 0 stores the lambda and its four arguments in the same fields that mode 1 uses for
        // its own values.
        super(2);
        this.mode = 0;
        this.first = host;
        this.second = firstArg;
        this.third = secondArg;
        this.fourth = thirdArg;
        this.fifth = fourthArg;
        this.changed = flags;
    }
}
