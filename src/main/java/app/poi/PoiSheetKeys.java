/*
 * Holds five composable lambdas, built once at class load, each wrapping icon content from
 * ActionIconLambda under its own fixed key. They cover directions, open in browser, share,
 * shadowed close and download.
 */
package app.poi;

import app.ui3.ActionIconLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PoiSheetKeys {
    public static final ComposableLambda directionsIcon = ComposableLambdaKt.composableLambdaInstance(1892579989, false, ActionIconLambda.DirectionsIconContent);
    public static final ComposableLambda openInBrowserIcon = ComposableLambdaKt.composableLambdaInstance(1874788798, false, ActionIconLambda.OpenInBrowserIconContent);
    public static final ComposableLambda shareIcon = ComposableLambdaKt.composableLambdaInstance(-67389667, false, ActionIconLambda.ShareIconContent);
    public static final ComposableLambda shadowedCloseIcon = ComposableLambdaKt.composableLambdaInstance(-417131209, false, ActionIconLambda.ShadowedCloseIconContent);
    public static final ComposableLambda downloadIcon = ComposableLambdaKt.composableLambdaInstance(197505042, false, ActionIconLambda.DownloadIconContent);
}
