/*
 * Holds two composable lambdas, built once when the class loads. They wrap the small back icon and
 * the my-location icon content from ActionIconLambda, each under a fixed key.
 */
package app.poi;

import app.ui3.ActionIconLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PoiMarkerKeys {
    public static final ComposableLambda smallBackIcon = ComposableLambdaKt.composableLambdaInstance(1227340310, false, ActionIconLambda.SmallBackIconContent);
    public static final ComposableLambda myLocationIcon = ComposableLambdaKt.composableLambdaInstance(-2083699716, false, ActionIconLambda.MyLocationIconContent);
}
