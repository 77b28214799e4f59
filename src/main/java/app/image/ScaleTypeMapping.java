/*
 * Builds three int tables at class load, each sized to one enum's constant count and filled with
 * case numbers starting at 1; only the ImageView.ScaleType table is stored in a field.
 */
package app.image;

import android.widget.ImageView;

import coil.decode.DataSource;
import coil.size.Scale;

/**
 * Lookup tables mapping enum ordinals to switch case numbers.
 */
public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] dataSourceMap = new int[DataSource.values().length];
        try {
            dataSourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Constants not listed below, such as CENTER or FIT_XY, keep the default value 0.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            // Each store sits in its own try, so a ScaleType constant missing at runtime throws
            // NoSuchFieldError, which is caught and leaves that slot 0 while the other slots are
            // still filled.
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMap;
        int[] scaleMap = new int[Scale.values().length];
        try {
            scaleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
