package app.poi;

import com.calretia.aroundus.model.POIViewModel;

import d0.s0_2;
import j0.j1_2;
import kc.c_2;
import lc.k_2;
import yb.n_2;

public final class SearchQueryLambda extends k_2 implements c_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ j1_2 queryTextState;

    /**
     * This constructor differs from the next only in parameter order. Model first selects kind 1;
     * text state first selects kind 0.
     */
    public /* synthetic */ SearchQueryLambda(POIViewModel model, j1_2 queryTextState) {
        super(1);
        this.kind = 1;
        this.model = model;
        this.queryTextState = queryTextState;
    }

    public /* synthetic */ SearchQueryLambda(j1_2 queryTextState, POIViewModel model) {
        super(1);
        this.kind = 0;
        this.queryTextState = queryTextState;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        n_2 result = n_2.a;
        int i10 = this.kind;
        POIViewModel model = this.model;
        j1_2 queryTextState = this.queryTextState;
        switch (i10) {
            case 0:
                {
                    // Kind 0: the new text goes into the local state first, then into the model's
                    // query.
                    String it = (String) value;
                    b8.d_2.s("it", it);
                    queryTextState.setValue(it);
                    model.getQuery().g(it);
                    return result;
                }
            default:
                b8.d_2.s("$this$$receiver", (s0_2) value);
                // Kind 1: suggestions are fetched for the text currently held in the state, with 0
                // as the second argument.
                String query = (String) queryTextState.getValue();
                model.fetchAutosuggest(query, 0);
                return result;
        }
    }
}
