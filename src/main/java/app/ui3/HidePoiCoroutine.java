/*
 * Suspend lambda that checks the modal bottom sheet's current value and, only if it is Hidden,
 * posts false to the view model's showPOI value. create builds a fresh instance carrying the same
 * sheet state and view model, and invoke calls create and then invokeSuspend straight away. The
 * body never suspends, so a single call runs it to the end and returns Unit.
 */
package app.ui3;

import com.calretia.aroundus.model.POIViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HidePoiCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ModalBottomSheetState sheetState;

    public final POIViewModel viewModel;

    public HidePoiCoroutine(ModalBottomSheetState sheetState, POIViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance with the same sheetState and view model but the new
        // completion.
        return new HidePoiCoroutine(this.sheetState, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The casts check the argument types before create is called; the scope value itself is
        // never stored.
        return ((HidePoiCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, that failure is rethrown here before the
        // sheet is read.
        kotlin.ResultKt.throwOnFailure(result);
        // Stop showing the POI once the sheet state is Hidden.
        if (this.sheetState.getCurrentValue() == ModalBottomSheetValue.Hidden) {
            this.viewModel.getShowPOI().postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
