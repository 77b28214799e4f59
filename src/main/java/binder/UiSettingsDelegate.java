/*
 * Wraps the UI settings binder and hands RemoteMapHandle the IUiSettingsDelegate interface
 * descriptor along with it.
 */
package binder;

import android.os.IBinder;

import remote.RemoteMapHandle;

/**
 * The remote map's UI settings.
 */
public class UiSettingsDelegate extends RemoteMapHandle {
    public UiSettingsDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
