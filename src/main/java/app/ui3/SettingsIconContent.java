/*
 * Singleton content lambda of arity 3 that draws the filled settings icon with no content
 * description.
 */
package app.ui3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the location snackbar's action button (ComposableSingletons.SettingsIconLambda): the
 * settings icon. Invoked with the button's RowScope, the composer and the changed flags.
 */
public final class SettingsIconContent extends Lambda implements Function3 {
  public static final SettingsIconContent INSTANCE = new SettingsIconContent();

  private SettingsIconContent() {
    super(3);
  }

  @Override
  public Object invoke(Object rowScope, Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    // The body is skipped only when the masked flags equal 16 and the composer allows skipping;
    // any other flag pattern draws the icon again.
    if ((((Number) changed).intValue() & 81) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The default mask 12 sets bits 2 and 3, so modifier and tint take their defaults, and the
      // null and 0L passed in those places are ignored.
      JavaComposeCalls.Icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
    }
    return Unit.INSTANCE;
  }
}
