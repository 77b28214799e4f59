package app.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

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
import androidx.compose.runtime.saveable.Saver;

import java.util.List;

import com.google.maps.android.compose.MarkerState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Draws the route polylines, the marker for the selected location, and, once loading is false, one
 * marker per POI.
 */
public final class PoiMapContent extends Lambda implements Function2 {
    public final /* synthetic */ MutableState selectedPoiState;
    public final /* synthetic */ State loadingState;
    public final /* synthetic */ State poisState;
    public final /* synthetic */ State routeState;
    public final /* synthetic */ float markerScale;
    public final /* synthetic */ SnapshotStateMap markerCache;
    public final /* synthetic */ State selectedIdState;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ LruCache markerHelper;

    public PoiMapContent(MutableState selectedPoiState, State loadingState, State poisState, State routeState, float markerScale, SnapshotStateMap markerCache, State selectedIdState, POIViewModel model, LruCache markerHelper) {
        super(2);
        this.selectedPoiState = selectedPoiState;
        this.loadingState = loadingState;
        this.poisState = poisState;
        this.routeState = routeState;
        this.markerScale = markerScale;
        this.markerCache = markerCache;
        this.selectedIdState = selectedIdState;
        this.model = model;
        this.markerHelper = markerHelper;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed = ((Number) changedObj).intValue();
        Composer composer = (Composer) composerObj;
        // Skips everything when nothing changed and the composer allows skipping.
        if ((changed & 11) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            State routeState = this.routeState;
            List route = (List) routeState.getValue();
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceableGroup(-176858520);
            // A null route draws nothing. Each inner list is drawn as one polyline.
            if (route != null) {
                for (List polyline : (List<List>) route) {
                    long color = androidx.compose.ui.graphics.ColorKt.Color(4278232575L);
                    GoogleMapKt.Polyline(polyline, false, ColorKt.Color(0x00000000L), true, kotlin.collections.CollectionsKt.emptyList(), color, 0, null, 2.0f, null, true, 1.0f, UnitLambda.INSTANCE, composerImpl, 918785464, 438, 0);
                }
            }

            composerImpl.endReplaceableGroup();

            MutableState selectedPoiState = this.selectedPoiState;
            MarkerState selected = (MarkerState) selectedPoiState.getValue();
            composerImpl.startReplaceableGroup(-176857925);
            if (selected != null) {
                Paint blackFillPaint = ImageShapes.blackFillPaint;
                // A 48 px bitmap with a circle of radius 23 centred at 24 reaches pixel 47 at most
                // (24 + 23), so the edge stays inside the bitmap. It is rebuilt on every
                // recomposition while a location is set.
                Bitmap bmp = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                app.ui3.JavaComposeCalls.notNullValue("createBitmap(size, size, Bitmap.Config.ARGB_8888)", bmp);
                Canvas canvas = new Canvas(bmp);
                canvas.drawCircle(24.0f, 24.0f, 23.0f, ImageShapes.blueFillPaint);
                Bitmap rounded = ImageShapes.createRoundedBitmap(bmp, 24);
                // Each source bitmap is recycled right after its conversion, so the result must
                // not rely on it afterwards.
                bmp.recycle();
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(rounded);
                rounded.recycle();
                Saver shape = MarkerState.Saver;
                // This marker gets 100, above the 99 given to the selected POI below.
                GoogleMapKt.Marker(selected, 0.0f, 0L, false, false, icon, 0L, 0.0f, null, null, null, false, 100.0f, null, null, null, null, composerImpl, 262144, 384, 126942);
            }

            composerImpl.endReplaceableGroup();

            State loadingState = this.loadingState;
            Boolean loading = (Boolean) loadingState.getValue();
            // POI markers are drawn only when loading is exactly false.
            if (!((Boolean)loading).booleanValue()) {
                State poisState = this.poisState;
                List pois = (List) poisState.getValue();
                if (pois != null) {
                    Iterable iterable = (Iterable) pois;
                    POIViewModel model = this.model;
                    LruCache markerHelper = this.markerHelper;
                    for (POI poi : (Iterable<POI>) iterable) {
                        // Keying the group by POI id keeps each POI's remembered position and icon
                        // with that POI when the list order changes.
                        composerImpl.startMovableGroup(-2004361601, Integer.valueOf(poi.getId()));
                        androidx.compose.runtime.CompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
                        Context context = (Context) composerImpl.consume(contextKey);
                        float priority = (float)poi.getPriority();
                        Object selectedObj = (Integer) this.selectedIdState.getValue();
                        int poiId = poi.getId();
                        // The selected POI gets 99 instead of its own priority.
                        if (selectedObj != null && ((Integer)selectedObj).intValue() == poiId) {
                            priority = 99.0f;
                        }

                        Ref.IntRef zoom = new Ref.IntRef();
                        int size = poi.getSize();
                        zoom.element = size;
                        // A size of 0 means the size comes from the priority, scaled by
                        // markerScale. A priority off the 0.5 steps from 0 to 5 gets 6. A nonzero
                        // size is used as is, without the scale.
                        if (size == 0) {
                            // Without a size of its own, the marker size follows the priority
                            size = 6;
                            Paint blackFillPaint2 = ImageShapes.blackFillPaint;
                            double priority2 = poi.getPriority();
                            
                            if (priority2 == 5.0) {
                                size = 66;
                            } else if (priority2 == 4.5) {
                                size = 54;
                            } else if (priority2 == 4.0) {
                                size = 42;
                            } else if (priority2 == 3.5) {
                                size = 36;
                            } else if (priority2 == 3.0) {
                                size = 30;
                            } else if (priority2 == 2.5) {
                                size = 26;
                            } else if (priority2 == 2.0) {
                                size = 24;
                            } else if (priority2 == 1.5) {
                                size = 18;
                            } else if (priority2 == 1.0) {
                                size = 12;
                            } else if (priority2 == 0.5) {
                                size = 10;
                            } else if (priority2 == 0.0) {
                                size = 9;
                            }
                            // The cast truncates. For example, priority 2.5 gives 26, and a
                            // markerScale of 1.3 gives 33.8, stored as 33.
                            zoom.element = (int)(((float) size) * this.markerScale);
                        }

                        composerImpl.startReplaceableGroup(-492369756);
                        Object markerState = composerImpl.rememberedValue();
                        // The position is remembered on first composition only, so a later
                        // coordinate change for the same id does not move the marker.
                        if (markerState == app.poi.PoiComposeCalls.Empty) {
                            MarkerState markerStateObj = new MarkerState(new LatLng(poi.getCoord().getLat(), poi.getCoord().getLon()));
                            markerState = markerStateObj;
                            composerImpl.updateRememberedValue((Object)markerState);
                        }

                        composerImpl.endReplaceableGroup();

                        MarkerState markerStateObj = (MarkerState) markerState;
                        Integer poiIdKey = poi.getId();
                        // The id-to-state entry is refreshed on every pass. Entries for POIs that
                        // leave the list are not removed here.
                        this.markerCache.put(poiIdKey, markerStateObj);

                        int sz = zoom.element;
                        composerImpl.startReplaceableGroup(-504298876);
                        Integer szKey = sz;
                        composerImpl.startReplaceableGroup(1157296644);
                        boolean sizeChanged = composerImpl.changed(szKey);
                        Object iconObj = composerImpl.rememberedValue();
                        // The circle placeholder is rebuilt only when the size changes.
                        if (sizeChanged || iconObj == app.poi.PoiComposeCalls.Empty) {
                            iconObj = ImageShapes.createCircleBitmap(sz);
                            composerImpl.updateRememberedValue((Object)iconObj);
                        }

                        composerImpl.endReplaceableGroup();

                        BitmapDescriptor icon = (BitmapDescriptor) iconObj;
                        composerImpl.endReplaceableGroup();

                        composerImpl.startReplaceableGroup(-492369756);
                        Object markerIconStateObj = composerImpl.rememberedValue();
                        // The icon state starts from the first placeholder and is not reset when
                        // the size changes. iconLoader receives this state along with the size and
                        // cache.
                        if (markerIconStateObj == app.poi.PoiComposeCalls.Empty) {
                            markerIconStateObj = app.poi.PoiComposeCalls.mutableStateOf(icon);
                            composerImpl.updateRememberedValue(markerIconStateObj);
                        }

                        composerImpl.endReplaceableGroup();

                        MutableState iconState = (MutableState) markerIconStateObj;
                        String thumbUrl = poi.getThumb_url();
                        LoadPoiMarkerIcon iconLoader = new LoadPoiMarkerIcon(model, context, poi, zoom, markerHelper, iconState);
                        EffectsKt.LaunchedEffect(thumbUrl, (Function2) (scope, continuation) -> iconLoader.run((Continuation) continuation), composerImpl, 0);

                        BitmapDescriptor currentIcon = (BitmapDescriptor)iconState.getValue();
                        Integer poiIdForMarker = poi.getId();
                        String title = poi.getTitle();
                        // Kind 0 passes the id to selectPOI and kind 1 passes it to showPOI.
                        PoiSelectLambda selectAction = new PoiSelectLambda(model, poi, 0);
                        PoiSelectLambda showAction = new PoiSelectLambda(model, poi, 1);
                        ComposableLambda markerStyle = SearchResultKeys.keySecond;
                        Saver shapeCfg = MarkerState.Saver;
                        GoogleMapKt.MarkerInfoWindowContent(markerStateObj, 0.0f, 0L, false, false, currentIcon, 0L, 0.0f, null, poiIdForMarker, title, false, priority, selectAction, showAction, null, null, (Function3) markerStyle, composerImpl, 262144, 12582912, 100830);
                        // Closes the group keyed by POI id opened at the start of the loop.
                        composerImpl.endMovableGroup();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
