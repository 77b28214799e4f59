/*
 * Composable lambda for the activity's POI screen, with two variants. Any non-zero variant wraps
 * the screen in AppTheme.ThemeContent and passes it a variant-0 instance of this same class as
 * content. Variant 0 renders MapContent with the activity's view model. Both variants skip their
 * body when Compose reports that nothing changed and skipping is allowed.
 */
package app.ui3;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.model.POIViewModel;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import theme.AppTheme;

public final class PoiScreenContent extends Lambda implements Function2 {
    public final MainActivity activity;
    public final int variant;

    public PoiScreenContent(MainActivity mainActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Skip the body when the composer allows skipping.
                if ((changed & 11) != 2 || !((Composer) composer).getSkipping()) {
                    // The cast throws a ClassCastException if getViewModel returns something other
                    // than a POIViewModel.
                    this.activity.MapContent((POIViewModel) this.activity.getViewModel(), composer, 72);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
            default:
                // The body is skipped only when (changed & 11) is 2 and getSkipping() is true: changed 6
                // gives 2 and may skip, 3 never does.
                if ((changed & 11) != 2 || !((Composer) composer).getSkipping()) {
                    // The nested content is a new variant-0 instance, so the themed screen ends up
                    // running the MapContent branch above.
                    AppTheme.ThemeContent(false, JavaComposeCalls.composableLambda(composer, 1651738160, new PoiScreenContent(this.activity, 0)), composer, 48, 1);
                    break;
                } else {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
        }
    }
}
