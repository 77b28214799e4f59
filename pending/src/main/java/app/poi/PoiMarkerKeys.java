package app.poi;

import app.ui3.ActionIconLambda;
import d0.d1_2;
import app.ui.d_2;

/**
 * Both fields are built once, at class load, from a fixed number and an icon content lambda.
 */
public abstract class PoiMarkerKeys {
    public static final d_2 keyOne = d1_2.l(1227340310, ActionIconLambda.NoIconContent, false);
    public static final d_2 keyTwo = d1_2.l(-2083699716, ActionIconLambda.MyLocationIconContent, false);
}
