/*
 * Creates three composable lambda wrappers once, at class initialization, and exposes them as
 * constants, each binding a content function to its own fixed key.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
  public static final ComposableLambda SettingsIconLambda;
  public static final ComposableLambda LocationDisabledLambda;
  public static final ComposableLambda BackIconLambda;

  static {
    // All three pass false as the tracked flag; the second and third wrap ActionIconLambda ids 0
    // and 1.
    SettingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-1450706429, false, SettingsIconContent.INSTANCE);
    LocationDisabledLambda = ComposableLambdaKt.composableLambdaInstance(579459930, false, ActionIconLambda.LocationDisabledContent);
    BackIconLambda = ComposableLambdaKt.composableLambdaInstance(1223576406, false, ActionIconLambda.BackIconContent);
  }
}
