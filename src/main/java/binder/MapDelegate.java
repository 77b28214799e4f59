/*
 * Wraps a remote map binder and passes RemoteMapHandle the IGoogleMapDelegate interface descriptor
 * along with it.
 */
package binder;

import android.os.IBinder;

import remote.RemoteMapHandle;

/**
 * The remote map itself.
 */
public class MapDelegate extends RemoteMapHandle {
    public MapDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
