/*
 * A one-shot coroutine body that resets the search text and the model's suggestions. When run, it
 * empties the text state and posts an empty list as the model's suggestions, but only if
 * showSuggests reads FALSE at that moment. create copies the three captured references into a
 * fresh instance bound to a new continuation. invoke builds that copy and runs its body at once,
 * returning Unit.
 */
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
 * Clears the search text and hands an empty list to the suggestions holder, but only while
 * showSuggests holds FALSE.
 */
public final class ClearSuggestionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ State showSuggests;
    public final /* synthetic */ MutableState textState;
    public final /* synthetic */ POIViewModel model;

    /**
     * Arity 2 matches invoke's scope and continuation arguments. The completion continuation is
     * stored by the superclass.
     */
    public ClearSuggestionsCoroutine(State showSuggests, MutableState textState, POIViewModel model, Continuation completion) {
        super(2, completion);
        this.showSuggests = showSuggests;
        this.textState = textState;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        State showSuggests = this.showSuggests;
        MutableState textState = this.textState;
        POIViewModel model = this.model;
        return new ClearSuggestionsCoroutine(showSuggests, textState, model, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        // The body never suspends, so the whole check and both writes finish before invoke
        // returns.
        ClearSuggestionsCoroutine coroutine = (ClearSuggestionsCoroutine) this.create((CoroutineScope) scopeObj, (Continuation) completionObj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        // A failed result passed in is rethrown here before any state is touched.
        kotlin.ResultKt.throwOnFailure(resultObj);
        // A null or TRUE showSuggests leaves both the text and the suggestions untouched.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.showSuggests.getValue(), Boolean.FALSE)) {
            this.textState.setValue("");
            // The text is cleared first and the empty suggestion list is posted after it.
            this.model.getSuggests().postValue(kotlin.collections.EmptyList.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
