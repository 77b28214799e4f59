/*
 * Composed-modifier body that pads a modifier by the navigation bar insets. invoke unboxes its
 * three arguments, ignores the changed flags and calls applyNavBarPadding. That method checks that
 * the receiver modifier is non-null and opens a replaceable group. Inside the group it reads the
 * navigation bar insets through the composer, turns them into PaddingValues and applies them with
 * PaddingKt.padding. It closes the group before returning, so the start and end calls stay
 * balanced.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NavBarPaddingModifier extends Lambda implements Function3 {
    // Selects which of the two generated bodies runs; both do the same work.
    public final int variant;

    public NavBarPaddingModifier(int variant) {
        super(3);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                return applyNavBarPadding((Modifier) modifier, (Composer) composer);
            default:
                ((Number) changed).intValue();
                return applyNavBarPadding((Modifier) modifier, (Composer) composer);
        }
    }

    // Wraps the modifier with padding taken from the current window insets.
    public final Modifier applyNavBarPadding(Modifier modifier, Composer composer) {
        switch (this.variant) {
            case 0:
                app.ui3.JavaComposeCalls.notNullParameter("$this$composed", modifier);
                Composer composerImpl = (Composer) composer;
                // The group key has to stay the same across recompositions, or Compose treats the
                // group as new content.
                composerImpl.startReplaceableGroup(492845840);
                Modifier padded = PaddingKt.padding(modifier, WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composerImpl, 0), composerImpl, 0));
                // This call must pair with startReplaceableGroup above, or the composer's group
                // stack falls out of balance.
                composerImpl.endReplaceableGroup();
                return padded;
            default:
                // This branch is the same as case 0, including the group key, so the variant does
                // not change the result.
                app.ui3.JavaComposeCalls.notNullParameter("$this$composed", modifier);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceableGroup(492845840);
                Modifier padded2 = PaddingKt.padding(modifier, WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composerImpl2, 0), composerImpl2, 0));
                composerImpl2.endReplaceableGroup();
                return padded2;
        }
    }
}
