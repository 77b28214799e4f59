package app.poi;

import app.ui3.ActionIconLambda;
import d0.d1_2;
import app.ui.d_2;

/**
 * Five constants built once at class load, each from a fixed number and an action icon content
 * lambda.
 */
public abstract class PoiSheetKeys {
    public static final d_2 keyOne = d1_2.l(1892579989, ActionIconLambda.DirectionsIconContent, false);
    public static final d_2 keyTwo = d1_2.l(1874788798, ActionIconLambda.OpenInBrowserIconContent, false);
    public static final d_2 keyThree = d1_2.l(-67389667, ActionIconLambda.ShareIconContent, false);
    public static final d_2 keyFour = d1_2.l(-417131209, ActionIconLambda.CloseButtonContent, false);
    public static final d_2 keyFive = d1_2.l(197505042, ActionIconLambda.DownloadIconContent, false);
}
