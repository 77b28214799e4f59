/*
 * A clickable FrameLayout that, when constructed, builds a MapViewController bound to itself, its
 * context and the given GoogleMapOptions.
 */
package maps.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapContainerView extends FrameLayout {
    public final MapViewController controller;

    public MapContainerView(Context context, GoogleMapOptions googleMapOptions) {
        super(context);
        this.controller = new MapViewController(this, context, googleMapOptions);
        setClickable(true);
    }
}
