/*
 * Frames calls on a remote map object. A caller gets a parcel from obtainData, writes its
 * arguments after the interface token, and passes it with a transaction code to callAndRead or
 * callVoid. Either call recycles the data parcel, so the caller must not use it afterwards; only
 * the reply from callAndRead is left to the caller.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local end of a map object that lives in another process: each call is one numbered Binder
 * transaction whose data starts with the object's interface name.
 */
public class RemoteMapHandle implements IInterface {
    /**
     * asBinder returns this, so passing the handle to ParcelUtil.writeBinder sends the remote
     * Binder itself.
     */
    private final IBinder remote;
    private final String descriptor;

    public RemoteMapHandle(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * A new data parcel for one call.
     */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Runs the transaction and returns its reply, which the caller reads and recycles. The data
     * parcel is recycled here.
     */
    public final Parcel callAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply; on success the
            // reply is left positioned at the result.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // A failed call never hands back the reply, so it is recycled here before the
            // exception is rethrown.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Runs the transaction, reading nothing but a thrown exception from its reply.
     */
    public final void callVoid(Parcel data, int code) throws RemoteException {
        callAndRead(data, code).recycle();
    }
}
