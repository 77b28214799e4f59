/*
 * Adapts a MapDelegate into typed calls. Each method obtains a fresh data parcel from the delegate
 * and sends it under a fixed transaction code. Where a reply exists, the method reads the result
 * and recycles the reply. The UI settings handle is fetched once and kept in uiSettings, so later
 * calls return the same TaggedHandle without a remote call.
 */
package maps.view;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.MapDelegate;
import binder.UiSettingsDelegate;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import parcel.ParcelUtil;

import remote.RemoteMapHandle;

import wrappers.TaggedHandle;

/**
 * Turns calls on the remote MapDelegate into numbered transactions and rethrows RemoteException as
 * RuntimeRemoteException.
 */
public final class MapDelegateWrapper {
    public final MapDelegate delegate;
    /**
     * Filled lazily by getUiSettings and null until its first successful call.
     */
    public TaggedHandle uiSettings;

    public MapDelegateWrapper(MapDelegate mapDelegate) {
        Preconditions.checkNotNull(mapDelegate);
        this.delegate = mapDelegate;
    }

    public final CameraPosition getCameraPosition() {
        try {
            RemoteMapHandle remote = this.delegate;
            // Code 1 sends an empty data parcel, and the reply is read as a CameraPosition before
            // it is recycled.
            Parcel reply = remote.callAndRead(remote.obtainData(), 1);
            CameraPosition cameraPosition = ParcelUtil.readTyped(reply, CameraPosition.CREATOR);
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final TaggedHandle getUiSettings() {
        try {
            // The handle is built once and then reused, so later calls skip transaction 25
            // entirely.
            if (this.uiSettings == null) {
                RemoteMapHandle remote = this.delegate;
                Parcel reply = remote.callAndRead(remote.obtainData(), 25);
                IBinder strongBinder = reply.readStrongBinder();
                UiSettingsDelegate uiSettingsDelegate = null;
                // A null binder leaves uiSettingsDelegate null, and that null is still wrapped and
                // cached below.
                if (strongBinder != null) {
                    // This uses the in-process implementation when the binder belongs to this
                    // process; otherwise the raw binder is wrapped in a new UiSettingsDelegate
                    // proxy.
                    IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (localInterface instanceof UiSettingsDelegate) {
                        uiSettingsDelegate = (UiSettingsDelegate) localInterface;
                    } else {
                        uiSettingsDelegate = new UiSettingsDelegate(strongBinder);
                    }
                }
                reply.recycle();
                this.uiSettings = new TaggedHandle(7, uiSettingsDelegate);
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void stopAnimation() {
        try {
            RemoteMapHandle remote = this.delegate;
            // Code 8 sends an empty parcel, and no reply value is read.
            remote.callVoid(remote.obtainData(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
