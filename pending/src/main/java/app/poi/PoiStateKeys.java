package app.poi;

import app.ui3.ActionIconLambda;
import d0.d1_2;
import app.ui.d_2;

/**
 * Each field is built once, when the class loads, from a fixed number and an icon content lambda.
 */
public abstract class PoiStateKeys {
    public static final d_2 stateKeyFirst = d1_2.l(551215925, ActionIconLambda.CloseIconContent, false);
    public static final d_2 stateKeySecond = d1_2.l(-1102537748, ActionIconLambda.MoreIconContent, false);
}
