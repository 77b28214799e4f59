package app.poi;

import com.calretia.aroundus.model.POIViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the search text and hands zb.r_2.z to the suggestions holder, but only while state holds
 * FALSE.
 */
public final class ClearSuggestionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ State state;
    public final /* synthetic */ MutableState textState;
    public final /* synthetic */ POIViewModel model;

    public ClearSuggestionsCoroutine(State state, MutableState textState, POIViewModel model, Continuation obj) {
        super(2, obj);
        this.state = state;
        this.textState = textState;
        this.model = model;
    }

    @Override
    public final Continuation create(Object completionObj, Continuation obj) {
        State state = this.state;
        MutableState textState = this.textState;
        POIViewModel model = this.model;
        return new ClearSuggestionsCoroutine(state, textState, model, obj);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        ClearSuggestionsCoroutine coroutine = (ClearSuggestionsCoroutine) this.create((CoroutineScope) scopeObj, (Continuation) completionObj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        kotlin.ResultKt.throwOnFailure(resultObj);
        // A null or TRUE value leaves both the text and the suggestions untouched.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.state.getValue(), Boolean.FALSE)) {
            // The text is cleared before the suggestions are replaced.
            this.textState.setValue("");
            this.model.getSuggests().postValue(kotlin.collections.EmptyList.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
