/*
 * Holds two composable lambdas, built once when the class loads. They wrap the close and more icon
 * content from ActionIconLambda under fixed keys.
 */
package app.poi;

import app.ui3.ActionIconLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PoiStateKeys {
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(551215925, false, ActionIconLambda.CloseIconContent);
    public static final ComposableLambda moreIcon = ComposableLambdaKt.composableLambdaInstance(-1102537748, false, ActionIconLambda.MoreIconContent);
}
