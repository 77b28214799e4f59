/*
 * Remote factory interface; newMapViewDelegate sends the wrapped context and map options across
 * Binder, so any call may throw RemoteException.
 */
package binder;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Makes the remote map objects; Google Play services hosts it.
 */
public interface DelegateFactory {
    MapViewDelegate newMapViewDelegate(IObjectWrapper context, GoogleMapOptions options) throws RemoteException;
}
