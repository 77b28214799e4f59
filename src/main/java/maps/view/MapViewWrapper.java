/*
 * Pairs a MapViewDelegate, stored without a null check, with a container that Preconditions
 * rejects when null. The view field starts null.
 */
package maps.view;

import android.view.View;
import android.view.ViewGroup;

import binder.MapViewDelegate;

import com.google.android.gms.common.internal.Preconditions;

public final class MapViewWrapper {
    public View view;

    public final ViewGroup container;
    public final MapViewDelegate delegate;

    public MapViewWrapper(ViewGroup viewGroup, MapViewDelegate mapViewDelegate) {
        this.delegate = mapViewDelegate;
        Preconditions.checkNotNull(viewGroup);
        this.container = viewGroup;
    }
}
