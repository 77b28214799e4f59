/*
 * Zero-argument action that starts a coroutine in the captured scope to show or hide a modal
 * bottom sheet, depending on variant. invoke calls launchWork for every variant and returns Unit,
 * so the choice between the two coroutines is made only inside launchWork. The launch returns at
 * once and does not wait for the sheet coroutine to finish.
 */
package app.ui3;

import androidx.compose.material.ModalBottomSheetState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class LaunchWorkAction extends Lambda implements Function0 {
    public final int variant;
    public final ModalBottomSheetState sheetState;
    public final CoroutineScope scope;

    public LaunchWorkAction(int variant, ModalBottomSheetState sheetState, CoroutineScope scope) {
        super(0);
        this.variant = variant;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing; variant only matters inside launchWork.
        switch (this.variant) {
            case 0:
                launchWork();
                return Unit.INSTANCE;
            default:
                launchWork();
                return Unit.INSTANCE;
        }
    }

    // Starts the matching sheet coroutine in the captured scope.
    public final void launchWork() {
        // Variant 0 launches ShowSheetCoroutine, every other value HideSheetCoroutine, both in the
        // captured scope with the same sheetState.
        switch (this.variant) {
            case 0:
                // The Job that launch returns is discarded, so nothing here can cancel or await
                // the sheet coroutine.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowSheetCoroutine(this.sheetState));
                return;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideSheetCoroutine(this.sheetState));
                return;
        }
    }
}
