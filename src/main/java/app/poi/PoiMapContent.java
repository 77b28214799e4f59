/*
 * Composes the map's content layers from the captured states on each recomposition. It draws
 * polylines from polygonsState and a marker for userMarkerState. While loadingState is false, it
 * also draws one marker with an info window for each POI in poisState. For each POI it keeps three
 * remembered values: a MarkerState at the POI's coordinates, also published in markerStates; a
 * circle icon sized from the POI's size or priority; and an icon state. The icon state is handed,
 * with the shared LruCache, to a LoadPoiMarkerIcon effect that restarts when the thumbnail URL
 * changes.
 */
package app.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.graphics.ImageShapes;
import app.graphics.LruCache;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.compose.GoogleMapKt;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import com.google.android.gms.maps.model.LatLng;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import com.google.maps.android.compose.MarkerState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Draws the polygon outlines, the marker for the user's location, and, once loading is false, one
 * marker per POI.
 */
public final class PoiMapContent extends Lambda implements Function2 {
    public final /* synthetic */ MutableState userMarkerState;
    public final /* synthetic */ State loadingState;
    public final /* synthetic */ State poisState;
    public final /* synthetic */ State polygonsState;
    /**
     * The multiplier applies only to sizes derived from priority. A POI with its own non-zero size
     * uses that size unscaled.
     */
    public final /* synthetic */ float markerScale;
    /**
     * Maps each POI id to the MarkerState composed for it. Entries are put on each pass and are
     * never removed here.
     */
    public final /* synthetic */ SnapshotStateMap markerStates;
    public final /* synthetic */ State selectedIdState;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ LruCache markerIcons;

    public PoiMapContent(MutableState userMarkerState, State loadingState, State poisState, State polygonsState, float markerScale, SnapshotStateMap markerStates, State selectedIdState, POIViewModel model, LruCache markerIcons) {
        super(2);
        this.userMarkerState = userMarkerState;
        this.loadingState = loadingState;
        this.poisState = poisState;
        this.polygonsState = polygonsState;
        this.markerScale = markerScale;
        this.markerStates = markerStates;
        this.selectedIdState = selectedIdState;
        this.model = model;
        this.markerIcons = markerIcons;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed = ((Number) changedObj).intValue();
        Composer composer = (Composer) composerObj;
        // When the change bits show nothing new and the composer is skipping, all map content
        // keeps its previous output.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List polygons = (List) polygonsState.getValue();
            composer.startReplaceableGroup(-176858520);
            // Null polygons draw nothing. Each inner list is drawn as one polyline.
            if (polygons != null) {
                for (List polyline : (List<List>) polygons) {
                    long color = theme.ThemeColors.skyBlueColor;
                    // UnitLambda.INSTANCE is passed as a handler that only checks its Polyline
                    // argument, and every line shares the theme's sky blue.
                    GoogleMapKt.Polyline(polyline, false, ColorKt.Color(0x00000000L), true, kotlin.collections.CollectionsKt.emptyList(), color, 0, null, 2.0f, null, true, 1.0f, UnitLambda.INSTANCE, composer, 918785464, 438, 0);
                }
            }

            composer.endReplaceableGroup();

            MarkerState userMarker = (MarkerState) userMarkerState.getValue();
            composer.startReplaceableGroup(-176857925);
            if (userMarker != null) {
                // The filled circle has a radius of 23 centered at 24,24, leaving a margin of 1
                // inside the 48 by 48 bitmap.
                Bitmap bmp = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                app.ui3.JavaComposeCalls.notNullValue("createBitmap(size, size, Bitmap.Config.ARGB_8888)", bmp);
                Canvas canvas = new Canvas(bmp);
                canvas.drawCircle(24.0f, 24.0f, 23.0f, ImageShapes.blueFillPaint);
                // The descriptor is made from the rounded copy before both bitmaps are recycled.
                // This drawing is redone on every pass that reaches this branch.
                Bitmap rounded = ImageShapes.createRoundedBitmap(bmp, 24);
                bmp.recycle();
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(rounded);
                rounded.recycle();
                GoogleMapKt.Marker(userMarker, 0.0f, 0L, false, false, icon, 0L, 0.0f, null, null, null, false, 100.0f, null, null, null, null, composer, 262144, 384, 126942);
            }

            composer.endReplaceableGroup();

            // loadingState must hold a non-null Boolean, since unboxing null throws.
            Boolean loading = (Boolean) loadingState.getValue();
            if (!loading.booleanValue()) {
                List pois = (List) poisState.getValue();
                if (pois != null) {
                    for (POI poi : (Iterable<POI>) pois) {
                        // Keying the group by POI id keeps each POI's remembered marker state,
                        // icons and effect with that POI when the list order changes.
                        composer.startMovableGroup(-2004361601, Integer.valueOf(poi.getId()));
                        androidx.compose.runtime.CompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
                        Context context = (Context) composer.consume(contextKey);
                        // The priority starts as the POI's own priority, and a POI whose id
                        // matches selectedIdState gets 99 instead.
                        float priority = (float)poi.getPriority();
                        Object selectedId = (Integer) this.selectedIdState.getValue();
                        int poiId = poi.getId();
                        if (selectedId != null && ((Integer)selectedId).intValue() == poiId) {
                            priority = 99.0f;
                        }

                        // An IntRef holds the size so that the icon loader receives the same
                        // holder that was computed here.
                        Ref.IntRef markerSize = new Ref.IntRef();
                        int size = poi.getSize();
                        markerSize.element = size;
                        // For example, size 0 with priority 3.5 gives 36, and with markerScale 1.5
                        // the result is 54. A priority between the half steps, such as 3.2, falls
                        // back to 6.
                        if (size == 0) {
                            // Without a size of its own, the marker size follows the priority
                            size = 6;
                            double priorityValue = poi.getPriority();
                            
                            if (priorityValue == 5.0) {
                                size = 66;
                            } else if (priorityValue == 4.5) {
                                size = 54;
                            } else if (priorityValue == 4.0) {
                                size = 42;
                            } else if (priorityValue == 3.5) {
                                size = 36;
                            } else if (priorityValue == 3.0) {
                                size = 30;
                            } else if (priorityValue == 2.5) {
                                size = 26;
                            } else if (priorityValue == 2.0) {
                                size = 24;
                            } else if (priorityValue == 1.5) {
                                size = 18;
                            } else if (priorityValue == 1.0) {
                                size = 12;
                            } else if (priorityValue == 0.5) {
                                size = 10;
                            } else if (priorityValue == 0.0) {
                                size = 9;
                            }
                            // The cast truncates the product, so 9 times 1.25 gives 11.
                            markerSize.element = (int)(((float) size) * this.markerScale);
                        }

                        composer.startReplaceableGroup(-492369756);
                        // The MarkerState is created once per POI group from its coordinates.
                        // Nothing keys this remember, so a later coordinate change for the same
                        // POI does not move the marker.
                        Object markerState = composer.rememberedValue();
                        if (markerState == app.poi.PoiComposeCalls.Empty) {
                            markerState = new MarkerState(new LatLng(poi.getCoord().getLat(), poi.getCoord().getLon()));
                            composer.updateRememberedValue(markerState);
                        }

                        composer.endReplaceableGroup();

                        MarkerState markerStateObj = (MarkerState) markerState;
                        Integer poiIdKey = poi.getId();
                        // Putting the entry again on each pass keeps markerStates pointing at the
                        // state that this composition uses.
                        this.markerStates.put(poiIdKey, markerStateObj);

                        int iconSize = markerSize.element;
                        composer.startReplaceableGroup(-504298876);
                        Integer iconSizeKey = iconSize;
                        composer.startReplaceableGroup(1157296644);
                        boolean sizeChanged = composer.changed(iconSizeKey);
                        Object iconObj = composer.rememberedValue();
                        // The circle icon is rebuilt only when the computed size changes.
                        if (sizeChanged || iconObj == app.poi.PoiComposeCalls.Empty) {
                            iconObj = ImageShapes.createCircleBitmap(iconSize);
                            composer.updateRememberedValue(iconObj);
                        }

                        composer.endReplaceableGroup();

                        BitmapDescriptor icon = (BitmapDescriptor) iconObj;
                        composer.endReplaceableGroup();

                        composer.startReplaceableGroup(-492369756);
                        Object markerIconStateObj = composer.rememberedValue();
                        // The icon state is seeded once with the first circle icon. A later size
                        // change builds a new circle but does not reset this state.
                        if (markerIconStateObj == app.poi.PoiComposeCalls.Empty) {
                            markerIconStateObj = app.poi.PoiComposeCalls.mutableStateOf(icon);
                            composer.updateRememberedValue(markerIconStateObj);
                        }

                        composer.endReplaceableGroup();

                        MutableState iconState = (MutableState) markerIconStateObj;
                        String thumbUrl = poi.getThumb_url();
                        LoadPoiMarkerIcon iconLoader = new LoadPoiMarkerIcon(model, context, poi, markerSize, markerIcons, iconState);
                        // The effect is keyed by thumbUrl and is relaunched whenever that value
                        // changes.
                        EffectsKt.LaunchedEffect(thumbUrl, (Function2) (scope, continuation) -> iconLoader.run((Continuation) continuation), composer, 0);

                        // The marker shows whatever the icon state holds at this pass.
                        BitmapDescriptor currentIcon = (BitmapDescriptor)iconState.getValue();
                        Integer poiIdForMarker = poi.getId();
                        String title = poi.getTitle();
                        // Kind 0 selects the POI in the model and returns FALSE, while kind 1
                        // calls showPOI.
                        PoiSelectLambda selectAction = new PoiSelectLambda(model, poi, 0);
                        PoiSelectLambda showAction = new PoiSelectLambda(model, poi, 1);
                        ComposableLambda infoWindowContent = SearchResultKeys.markerInfoContent;
                        // The POI id, title, adjusted priority and both actions are passed with
                        // the shared info window content from SearchResultKeys.
                        GoogleMapKt.MarkerInfoWindowContent(markerStateObj, 0.0f, 0L, false, false, currentIcon, 0L, 0.0f, null, poiIdForMarker, title, false, priority, selectAction, showAction, null, null, (Function3) infoWindowContent, composer, 262144, 12582912, 100830);
                        composer.endMovableGroup();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
