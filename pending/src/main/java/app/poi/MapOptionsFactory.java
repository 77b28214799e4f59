package app.poi;

import com.google.android.gms.maps.GoogleMapOptions;

import kc.a_2;
import lc.k_2;

public final class MapOptionsFactory extends k_2 implements a_2 {
    public static final MapOptionsFactory INSTANCE = new MapOptionsFactory();

    public MapOptionsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GoogleMapOptions options = new GoogleMapOptions();
        // Only K is changed, to FALSE. Every other option keeps the GoogleMapOptions default.
        options.K = Boolean.FALSE;
        return options;
    }
}
