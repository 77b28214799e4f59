package app.poi;

import app.ui3.ActionIconLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class load. PoiMapContent passes markerInfoContent as every POI marker's info window.
 */
public abstract class SearchResultKeys {
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-89681388, false, ActionIconLambda.EmptyContent);
    public static final ComposableLambda markerInfoContent = ComposableLambdaKt.composableLambdaInstance(279824964, false, MarkerInfoContent.INSTANCE);
}
