package app.poi;

import app.ui3.ActionIconLambda;
import d0.d1_2;
import app.ui.d_2;

/**
 * Built once at class load. PoiMapContent passes keySecond as the style of every POI marker.
 */
public abstract class SearchResultKeys {
    public static final d_2 keyFirst = d1_2.l(-89681388, ActionIconLambda.EmptyContent, false);
    public static final d_2 keySecond = d1_2.l(279824964, j0.b0_2.C, false);
}
