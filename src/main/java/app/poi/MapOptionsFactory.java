package app.poi;

import com.google.android.gms.maps.GoogleMapOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapOptionsFactory extends Lambda implements Function0 {
    public static final MapOptionsFactory INSTANCE = new MapOptionsFactory();

    public MapOptionsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GoogleMapOptions options = new GoogleMapOptions();
        // Only mapToolbarEnabled is changed, to FALSE. Every other option keeps the GoogleMapOptions default.
        options.mapToolbarEnabled(false);
        return options;
    }
}
