/*
 * Static helpers for a Binder parcel encoding in which a nullable parcelable follows an int
 * presence flag and an interface is written as its Binder.
 */
package parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {
    private ParcelUtil() {
    }

    /**
     * Reads a value written after a presence flag, where 0 means null.
     */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag is always consumed, so the read position moves past it even for null; any
        // nonzero flag counts as present.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Writes an object as its Binder, or null.
     */
    public static void writeBinder(Parcel parcel, IInterface value) {
        // A null interface is written as a null Binder, so the reading side also gets null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
