package app.ui3;

import d0.d1_2;

import j0.b0_2;

/**
 * Each wrapper is created once when the class loads, so every caller shares the same instance.
 */
public abstract class ComposableSingletons {
  public static final q0.d_2 TopBarLambda;
  public static final q0.d_2 LocationDisabledLambda;
  public static final q0.d_2 BackIconLambda;

  static {
    TopBarLambda = d1_2.l(-1450706429, b0_2.B, false);
    LocationDisabledLambda = d1_2.l(579459930, ActionIconLambda.LocationDisabledContent, false);
    BackIconLambda = d1_2.l(1223576406, ActionIconLambda.BackIconContent, false);
  }
}
