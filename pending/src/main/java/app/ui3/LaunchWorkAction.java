package app.ui3;

import g0.m2_2;

import kc.a_2;

import lc.k_2;

import vc.w_2;

import yb.n_2;

public final class LaunchWorkAction extends k_2 implements a_2 {
    public final int variant;
    public final m2_2 repository;
    public final w_2 scope;

    public LaunchWorkAction(int variant, m2_2 repository, w_2 scope) {
        super(0);
        this.variant = variant;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Both cases are the same; the variant only matters inside launchWork.
        switch (this.variant) {
            case 0:
                launchWork();
                return n_2.a;
            default:
                launchWork();
                return n_2.a;
        }
    }

    // Starts the matching sheet coroutine in the captured scope.
    public final void launchWork() {
        // Variant 0 launches ShowSheetCoroutine, every other value HideSheetCoroutine, both in the
        // captured scope with the same repository.
        switch (this.variant) {
            case 0:
                y6.b_2.s(this.scope, null, 0, new ShowSheetCoroutine(this.repository, null), 3);
                return;
            default:
                y6.b_2.s(this.scope, null, 0, new HideSheetCoroutine(this.repository, null), 3);
                return;
        }
    }
}
