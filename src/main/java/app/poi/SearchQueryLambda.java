/*
 * Search field callbacks that share one model and one query state. Kind 0 handles text changes: it
 * stores the new non-null text in the state and posts it to the model's query holder. Kind 1
 * handles a keyboard action: it reads the current text from the state and asks the model for
 * autosuggestions, with 0 as the second argument.
 */
package app.poi;

import com.calretia.aroundus.model.POIViewModel;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchQueryLambda extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ MutableState queryTextState;

    /**
     * Argument order picks the kind: passing the model first gives kind 1.
     */
    public /* synthetic */ SearchQueryLambda(POIViewModel model, MutableState queryTextState) {
        super(1);
        this.kind = 1;
        this.model = model;
        this.queryTextState = queryTextState;
    }

    /**
     * Passing queryTextState first gives kind 0.
     */
    public /* synthetic */ SearchQueryLambda(MutableState queryTextState, POIViewModel model) {
        super(1);
        this.kind = 0;
        this.queryTextState = queryTextState;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        POIViewModel model = this.model;
        MutableState queryTextState = this.queryTextState;
        switch (kind) {
            case 0:
                {
                    String it = (String) value;
                    app.ui3.JavaComposeCalls.notNullParameter("it", it);
                    queryTextState.setValue(it);
                    model.getQuery().postValue(it);
                    return result;
                }
            default:
                app.ui3.JavaComposeCalls.notNullParameter("$this$$receiver", (KeyboardActionScope) value);
                // The query comes from the state, not from the action's argument, so kind 1
                // searches whatever kind 0 last stored.
                String query = (String) queryTextState.getValue();
                model.fetchAutosuggest(query, 0);
                return result;
        }
    }
}
