/*
 * Wraps the map view's binder and hands RemoteMapHandle the IMapViewDelegate interface descriptor
 * along with it.
 */
package binder;

import android.os.IBinder;

import remote.RemoteMapHandle;

/**
 * The remote view that draws a map.
 */
public class MapViewDelegate extends RemoteMapHandle {
    public MapViewDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
