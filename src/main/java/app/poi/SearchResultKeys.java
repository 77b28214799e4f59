package app.poi;

import app.ui3.ActionIconLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class load. PoiMapContent passes keySecond as the style of every POI marker.
 */
public abstract class SearchResultKeys {
    public static final ComposableLambda keyFirst = ComposableLambdaKt.composableLambdaInstance(-89681388, false, ActionIconLambda.EmptyContent);
    public static final ComposableLambda keySecond = ComposableLambdaKt.composableLambdaInstance(279824964, false, MarkerInfoContent.INSTANCE);
}
