package app.ui3;

import com.calretia.aroundus.model.POIViewModel;

import ec.h_2;
import g0.m2_2;
import g0.n2_2;

import vc.w_2;

import yb.n_2;

/**
 * Coroutine body that turns off the view model's POI flag if the sheet is hidden.
 */
public final class HidePoiCoroutine extends h_2 implements kc.e_2 {
    public final m2_2 repository;

    public final POIViewModel viewModel;

    public HidePoiCoroutine(m2_2 repository, POIViewModel viewModel, cc.e_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final cc.e_2 create(Object obj, cc.e_2 completion) {
        // Each start gets a new instance with the same repository and view model but the new
        // completion.
        return new HidePoiCoroutine(this.repository, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HidePoiCoroutine) create((w_2) scope, (cc.e_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y6.b_2.z(obj);
        // Stop showing the POI once the sheet state is Hidden.
        if (this.repository.b.c() == n2_2.Hidden) {
            // Any other sheet state leaves showPOI unchanged; the state is read once, when the
            // body runs.
            this.viewModel.getShowPOI().g(Boolean.FALSE);
        }
        return n_2.a;
    }
}
