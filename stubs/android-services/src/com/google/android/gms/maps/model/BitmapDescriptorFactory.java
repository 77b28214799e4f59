// Stand-in for Google Maps' BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Copies the image, so the caller may recycle its bitmap afterwards. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Works without map initialization, unlike Maps.
        return new BitmapDescriptor(image.copy(Bitmap.Config.ARGB_8888, false));
    }
}
