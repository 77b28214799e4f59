package app.ui3;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.model.POIViewModel;

import d0.d1_2;

import j0.a0_2;
import j0.i_2;

import kc.e_2;

import lc.k_2;

import theme.AppTheme;

public final class PoiScreenContent extends k_2 implements e_2 {
    public final MainActivity $activity;
    public final int variant;

    public PoiScreenContent(MainActivity mainActivity, int variant) {
        super(2);
        this.variant = variant;
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((i_2) p1, ((Number) p2).intValue());
        return yb.n_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        switch (this.variant) {
            case 0:
                // Skip the body when the composer allows skipping.
                if ((changed & 11) != 2 || !((a0_2) composer).C()) {
                    int initialState = MainActivity.INITIAL_STATE;
                    this.$activity.MapContent((POIViewModel) this.$activity.viewModel.getValue(), composer, 72);
                    break;
                } else {
                    ((a0_2) composer).Y();
                    break;
                }
            default:
                // The body is skipped only when (changed & 11) is 2 and C() is true: changed 6
                // gives 2 and may skip, 3 never does.
                if ((changed & 11) != 2 || !((a0_2) composer).C()) {
                    // This wraps a variant 0 instance, so MapContent is composed inside
                    // ThemeContent; wrapping any other variant would nest ThemeContent without
                    // end.
                    AppTheme.ThemeContent(false, d1_2.k(composer, 1651738160, new PoiScreenContent(this.$activity, 0)), composer, 48, 1);
                    break;
                } else {
                    ((a0_2) composer).Y();
                    break;
                }
        }
    }
}
