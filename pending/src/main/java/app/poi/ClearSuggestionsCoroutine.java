package app.poi;

import com.calretia.aroundus.model.POIViewModel;

import ec.h_2;
import j0.j1_2;
import j0.j3_2;
import kc.e_2;
import yb.n_2;

/**
 * Clears the search text and hands zb.r_2.z to the suggestions holder, but only while state holds
 * FALSE.
 */
public final class ClearSuggestionsCoroutine extends h_2 implements e_2 {
    public final /* synthetic */ j3_2 state;
    public final /* synthetic */ j1_2 textState;
    public final /* synthetic */ POIViewModel model;

    public ClearSuggestionsCoroutine(j3_2 state, j1_2 textState, POIViewModel model, cc.e_2 obj) {
        super(2, obj);
        this.state = state;
        this.textState = textState;
        this.model = model;
    }

    @Override
    public final cc.e_2 create(Object completionObj, cc.e_2 obj) {
        j3_2 state = this.state;
        j1_2 textState = this.textState;
        POIViewModel model = this.model;
        return new ClearSuggestionsCoroutine(state, textState, model, obj);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        ClearSuggestionsCoroutine coroutine = (ClearSuggestionsCoroutine) this.create((vc.w_2) scopeObj, (cc.e_2) completionObj);
        n_2 result = n_2.a;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        y6.b_2.z(resultObj);
        // A null or TRUE value leaves both the text and the suggestions untouched.
        if (b8.d_2.g(this.state.getValue(), Boolean.FALSE)) {
            // The text is cleared before the suggestions are replaced.
            this.textState.setValue("");
            this.model.getSuggests().g(zb.r_2.z);
        }
        return n_2.a;
    }
}
