package app.poi;

import app.ui3.ActionIconLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Five constants built once at class load, each from a fixed number and an action icon content
 * lambda.
 */
public abstract class PoiSheetKeys {
    public static final ComposableLambda keyOne = ComposableLambdaKt.composableLambdaInstance(1892579989, false, ActionIconLambda.DirectionsIconContent);
    public static final ComposableLambda keyTwo = ComposableLambdaKt.composableLambdaInstance(1874788798, false, ActionIconLambda.OpenInBrowserIconContent);
    public static final ComposableLambda keyThree = ComposableLambdaKt.composableLambdaInstance(-67389667, false, ActionIconLambda.ShareIconContent);
    public static final ComposableLambda keyFour = ComposableLambdaKt.composableLambdaInstance(-417131209, false, ActionIconLambda.ShadowedCloseIconContent);
    public static final ComposableLambda keyFive = ComposableLambdaKt.composableLambdaInstance(197505042, false, ActionIconLambda.DownloadIconContent);
}
