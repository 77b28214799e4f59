/*
 * Static holder of CAM16 inputs: the white point, the CAT16 matrix, and a mid-grey luminance found
 * by inverting the CIELAB lightness formula at L* 50.
 */
package maps.view;

/**
 * Constants of the CAM16 colour appearance model that ViewingConditions is built from.
 */
public final class ColorMath {
    private ColorMath() {
    }

    /**
     * The D65 white point in XYZ, scaled so that its Y is 100.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * CAT16 adaptation matrix from XYZ to cone responses, one row per channel.
     */
    public static final float[][] cat16Matrix = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}
    };

    /**
     * The luminance Y (white at 100) of the mid grey, L* 50, that the default conditions take as
     * background and adapting field: 100 * ((50 + 16) / 116)^3, about 18.42.
     */
    public static float midGreyLuminance() {
        // fy = 66 / 116 ≈ 0.5690; cubed that is ≈ 0.18419, and times 100 it gives 18.42.
        float fy = (50.0f + 16.0f) / 116.0f;
        return 100.0f * fy * fy * fy;
    }
}
