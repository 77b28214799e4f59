package app.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.graphics.ImageShapes;
import app.graphics.LruCache;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.maps.model.LatLng;

import j0.a0_2;
import j0.i_2;
import j0.j1_2;
import j0.j3_2;

import java.util.List;

import kb.l2_2;
import kc.e_2;
import lc.k_2;
import yb.n_2;

/**
 * Draws the route polylines, the marker for the selected location, and, once loading is false, one
 * marker per POI.
 */
public final class PoiMapContent extends k_2 implements e_2 {
    public final /* synthetic */ j1_2 selectedPoiState;
    public final /* synthetic */ j3_2 loadingState;
    public final /* synthetic */ j3_2 poisState;
    public final /* synthetic */ j3_2 routeState;
    public final /* synthetic */ float markerScale;
    public final /* synthetic */ t0.w_2 markerCache;
    public final /* synthetic */ j3_2 selectedIdState;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ LruCache markerHelper;

    public PoiMapContent(j1_2 selectedPoiState, j1_2 loadingState, j1_2 poisState, j1_2 routeState, float markerScale, t0.w_2 markerCache, j1_2 selectedIdState, POIViewModel model, LruCache markerHelper) {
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
        i_2 composer = (i_2) composerObj;
        // Skips everything when nothing changed and the composer allows skipping.
        if ((changed & 11) == 2 && ((a0_2) composer).C()) {
            ((a0_2) composer).Y();
        } else {
            j3_2 routeState = this.routeState;
            List route = (List) routeState.getValue();
            a0_2 composerImpl = (a0_2) composer;
            composerImpl.e0(-176858520);
            // A null route draws nothing. Each inner list is drawn as one polyline.
            if (route != null) {
                for (List polyline : (List<List>) route) {
                    long color = androidx.compose.ui.graphics.a_2.c(4278232575L);
                    e6.d_2.f(polyline, false, a1.t_2.g, true, zb.r_2.z, color, 0, null, 2.0f, null, true, 1.0f, UnitLambda.INSTANCE, composerImpl, 918785464, 438, 0);
                }
            }

            composerImpl.u(false);

            j1_2 selectedPoiState = this.selectedPoiState;
            l2_2 selected = (l2_2) selectedPoiState.getValue();
            composerImpl.e0(-176857925);
            if (selected != null) {
                Paint blackFillPaint = ImageShapes.blackFillPaint;
                // A 48 px bitmap with a circle of radius 23 centred at 24 reaches pixel 47 at most
                // (24 + 23), so the edge stays inside the bitmap. It is rebuilt on every
                // recomposition while a location is set.
                Bitmap bmp = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                b8.d_2.r("createBitmap(size, size, Bitmap.Config.ARGB_8888)", bmp);
                Canvas canvas = new Canvas(bmp);
                canvas.drawCircle(24.0f, 24.0f, 23.0f, ImageShapes.blueFillPaint);
                Bitmap rounded = ImageShapes.createRoundedBitmap(bmp, 24);
                // Each source bitmap is recycled right after its conversion, so the result must
                // not rely on it afterwards.
                bmp.recycle();
                o8.a_2 icon = m3_2.i(rounded);
                rounded.recycle();
                s0.o_2 shape = l2_2.d;
                // This marker gets 100, above the 99 given to the selected POI below.
                e6.d_2.c(selected, 0.0f, 0L, false, false, icon, 0L, 0.0f, null, null, null, false, 100.0f, null, null, null, null, composerImpl, 262144, 384, 126942);
            }

            composerImpl.u(false);

            j3_2 loadingState = this.loadingState;
            Boolean loading = (Boolean) loadingState.getValue();
            // POI markers are drawn only when loading is exactly false.
            if (!((Boolean)loading).booleanValue()) {
                j3_2 poisState = this.poisState;
                List pois = (List) poisState.getValue();
                if (pois != null) {
                    Iterable iterable = (Iterable) pois;
                    POIViewModel model = this.model;
                    LruCache markerHelper = this.markerHelper;
                    for (POI poi : (Iterable<POI>) iterable) {
                        // Keying the group by POI id keeps each POI's remembered position and icon
                        // with that POI when the list order changes.
                        composerImpl.Z(Integer.valueOf(poi.getId()), -2004361601, null, 0);
                        androidx.compose.ui.platform.m0_2 contextKey = androidx.compose.ui.platform.m0_2.b;
                        Context context = (Context) composerImpl.m(contextKey);
                        float priority = (float)poi.getPriority();
                        Object selectedObj = (Integer) this.selectedIdState.getValue();
                        int poiId = poi.getId();
                        // The selected POI gets 99 instead of its own priority.
                        if (selectedObj != null && ((Integer)selectedObj).intValue() == poiId) {
                            priority = 99.0f;
                        }

                        lc.u_2 zoom = new lc.u_2();
                        int size = poi.getSize();
                        zoom.z = size;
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
                            zoom.z = (int)(((float) size) * this.markerScale);
                        }

                        composerImpl.e0(-492369756);
                        Object markerState = composerImpl.F();
                        // The position is remembered on first composition only, so a later
                        // coordinate change for the same id does not move the marker.
                        if (markerState == i6.d_2.C) {
                            l2_2 markerStateObj = new l2_2(new LatLng(poi.getCoord().getLat(), poi.getCoord().getLon()));
                            markerState = markerStateObj;
                            composerImpl.r0((Object)markerState);
                        }

                        composerImpl.u(false);

                        l2_2 markerStateObj = (l2_2) markerState;
                        Integer poiIdKey = poi.getId();
                        // The id-to-state entry is refreshed on every pass. Entries for POIs that
                        // leave the list are not removed here.
                        this.markerCache.put(poiIdKey, markerStateObj);

                        int sz = zoom.z;
                        composerImpl.e0(-504298876);
                        Integer szKey = sz;
                        composerImpl.e0(1157296644);
                        boolean sizeChanged = composerImpl.g(szKey);
                        Object iconObj = composerImpl.F();
                        // The circle placeholder is rebuilt only when the size changes.
                        if (sizeChanged || iconObj == i6.d_2.C) {
                            iconObj = ImageShapes.createCircleBitmap(sz);
                            composerImpl.r0((Object)iconObj);
                        }

                        composerImpl.u(false);

                        o8.a_2 icon = (o8.a_2) iconObj;
                        composerImpl.u(false);

                        composerImpl.e0(-492369756);
                        Object markerIconStateObj = composerImpl.F();
                        // The icon state starts from the first placeholder and is not reset when
                        // the size changes. iconLoader receives this state along with the size and
                        // cache.
                        if (markerIconStateObj == i6.d_2.C) {
                            markerIconStateObj = d8.a_2.r(icon);
                            composerImpl.r0(markerIconStateObj);
                        }

                        composerImpl.u(false);

                        j1_2 iconState = (j1_2) markerIconStateObj;
                        String thumbUrl = poi.getThumb_url();
                        LoadPoiMarkerIcon iconLoader = new LoadPoiMarkerIcon(model, context, poi, zoom, markerHelper, iconState, null);
                        c6.p_2.g(thumbUrl, iconLoader, composerImpl);

                        o8.a_2 currentIcon = (o8.a_2)iconState.getValue();
                        Integer poiIdForMarker = poi.getId();
                        String title = poi.getTitle();
                        // Kind 0 passes the id to selectPOI and kind 1 passes it to showPOI.
                        PoiSelectLambda selectAction = new PoiSelectLambda(model, poi, 0);
                        PoiSelectLambda showAction = new PoiSelectLambda(model, poi, 1);
                        q0.d_2 markerStyle = SearchResultKeys.keySecond;
                        s0.o_2 shapeCfg = l2_2.d;
                        e6.d_2.e(markerStateObj, 0.0f, 0L, false, false, currentIcon, 0L, 0.0f, null, poiIdForMarker, title, false, priority, selectAction, showAction, null, null, markerStyle, composerImpl, 262144, 12582912, 100830);
                        // Closes the group keyed by POI id opened at the start of the loop.
                        composerImpl.u(false);
                    }
                }
            }
        }
        return n_2.a;
    }
}
