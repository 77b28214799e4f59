/*
 * Composes a marker's title as the body of its info window, through one shared stateless instance.
 */
package app.poi;

import androidx.compose.runtime.Composer;

import app.ui3.JavaComposeCalls;

import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Content of a POI marker's info window (SearchResultKeys.markerInfoContent): the marker's title. Invoked
 * with the marker, the composer and the changed flags.
 */
public final class MarkerInfoContent extends Lambda implements Function3 {
  public static final MarkerInfoContent INSTANCE = new MarkerInfoContent();

  private MarkerInfoContent() {
    super(3);
  }

  @Override
  public Object invoke(Object marker, Object composerObj, Object changed) {
    Composer composer = (Composer) composerObj;
    int flags = ((Number) changed).intValue();
    // When the caller set none of the bits in mask 14, the flags record whether the composer saw
    // the marker change: 4 if it did, 2 if it did not.
    if ((flags & 14) == 0) {
      flags |= composer.changed(marker) ? 4 : 2;
    }
    // Skipping needs the masked flags to equal 18. With changed 16 and an unchanged marker (16|2),
    // the body is skipped when the composer allows it. With changed 0 the flags become 2 or 4, so
    // the title is always composed.
    if ((flags & 91) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // A marker without a title shows empty text.
      String title = ((Marker) marker).getTitle();
      JavaComposeCalls.Text(title != null ? title : "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 0, 0, 131070);
    }
    return Unit.INSTANCE;
  }
}
