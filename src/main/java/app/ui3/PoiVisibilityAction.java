/*
 * Suspend lambda that reads two Compose states and calls exactly one of two callbacks. It calls
 * onPoiSelected only when showPoi is true and the selected POI id is above zero; in every other
 * case it calls onPoiDeselected. create builds an instance from the captured states and callbacks
 * with a new completion, and invoke runs it at once. The body never suspends.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PoiVisibilityAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function0 onPoiDeselected;
    public final Function0 onPoiSelected;
    public final State selectedPoiId;
    public final State showPoi;

    public PoiVisibilityAction(State showPoi, State selectedPoiId, Function0 onPoiSelected, Function0 onPoiDeselected, Continuation completion) {
        super(2, completion);
        this.showPoi = showPoi;
        this.selectedPoiId = selectedPoiId;
        this.onPoiSelected = onPoiSelected;
        this.onPoiDeselected = onPoiDeselected;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PoiVisibilityAction(this.showPoi, this.selectedPoiId, this.onPoiSelected, this.onPoiDeselected, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PoiVisibilityAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function0 action;
        kotlin.ResultKt.throwOnFailure(result);
        // The state values are read when the coroutine runs, not when it is created.
        Boolean showPoi = (Boolean) this.showPoi.getValue();
        app.ui3.JavaComposeCalls.notNullValue("showPOI.value", showPoi);
        if (showPoi.booleanValue()) {
            Number selectedId = (Number) this.selectedPoiId.getValue();
            app.ui3.JavaComposeCalls.notNullValue("selectedPOIid.value", selectedId);
            // Ids of zero or below count as no selection: id 5 calls onPoiSelected, while 0 or -1
            // call onPoiDeselected.
            if (selectedId.intValue() > 0) {
                action = this.onPoiSelected;
            } else {
                action = this.onPoiDeselected;
            }
        } else {
            // When showPoi is false the selected id is never read.
            action = this.onPoiDeselected;
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
