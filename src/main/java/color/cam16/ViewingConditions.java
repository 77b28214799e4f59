package color.cam16;

import maps.view.ColorMath;

/** Default viewing conditions used for colour appearance calculations. */
public final class ViewingConditions {

	public static final ViewingConditions DEFAULT;

	public final float backgroundLuminanceFactor;

	public final float achromaticResponse;

	public final float surround;

	public final float discountingFactor;

	public final float[] rgbDenominators;

	public final float luminanceAdaptation;
	public final float fourthRootAdaptation;

	public final float baseExponent;

	public final float brightnessFactor;

	public final float chromaticInduction;

	static {
		float[] whitePoint = ColorMath.whitePoint;

		/** Adapting luminance. */
		float adaptingLuminance = (float) (ColorMath.midGreyLuminance() * 63.66197723675813 / 100.0);

		float surround = 1.0f;
		// surround is fixed at 1.0, so the first branch always runs and alpha is about 0.69.
		float alpha = surround >= 0.9 ? 0.100000046f + 0.59f : 0.12999998f + 0.525f;
		float degreeOfAdaptation = 1.0f;
		// The exponential term is always positive, so degreeOfAdaptation stays below 1. The clamp below only
		// matters when adaptingLuminance is far below zero.
		degreeOfAdaptation *= 1.0f - 0.2777778f * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f);

		if (degreeOfAdaptation > 1.0) {
			degreeOfAdaptation = 1.0f;
		} else if (degreeOfAdaptation < 0.0) {
			degreeOfAdaptation = 0.0f;
		}

		float[] rgbWhitePoint;
		/* Transform the white point with the adaptation matrix. */ {
			float[][] matrix = ColorMath.cat16Matrix;

			// Each channel is one matrix row dotted with the white point, so the matrix is read
			// row-major.
			rgbWhitePoint = new float[] {
				whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1]
				+ whitePoint[2] * matrix[0][2],
				whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1]
				+ whitePoint[2] * matrix[1][2],
				whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1]
				+ whitePoint[2] * matrix[2][2]
			};
		}

		// Per-channel adaptation factors of the white point.
		float[] rgbDenominators = {
			100.0f / rgbWhitePoint[0] * degreeOfAdaptation + 1.0f - degreeOfAdaptation,
			100.0f / rgbWhitePoint[1] * degreeOfAdaptation + 1.0f - degreeOfAdaptation,
			100.0f / rgbWhitePoint[2] * degreeOfAdaptation + 1.0f - degreeOfAdaptation
		};

		// For example, adaptingLuminance 10 gives k = 1/51, so k4 is tiny and the cube-root term
		// dominates luminanceAdaptation.
		float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);

		/** Luminance adaption factor **/
		float k4 = k * k * k * k;
		float k4f = 1.0f - k4;
		float luminanceAdaptation = k4 * adaptingLuminance + 0.1f * k4f * k4f
		* (float) Math.cbrt(5.0 * adaptingLuminance);
		
		/** Background luminance factor (Y_b / Y_w) */
		float n = ColorMath.midGreyLuminance() / whitePoint[1];

		/** Base exponential nonlinearity **/
		float baseExponent = (float) Math.sqrt(n) + 1.48f;

		/** Relative brightness (n_bb = n_cb) **/
		float brightnessFactor = 0.725f / (float) Math.pow(n, 0.2);

		/** Adapted responses of the white point **/
		float[] scaledLuminances = new float[] {
			(float) Math.pow(luminanceAdaptation * rgbDenominators[0]
			* rgbWhitePoint[0] / 100.0, 0.42),
			(float) Math.pow(luminanceAdaptation * rgbDenominators[1]
			* rgbWhitePoint[1] / 100.0, 0.42),
			(float) Math.pow(luminanceAdaptation * rgbDenominators[2]
			* rgbWhitePoint[2] / 100.0, 0.42)
		};

		/** Achromatic response (A_w) **/
		float achromaticResponse = (400.0f * scaledLuminances[2] / (scaledLuminances[2] + 27.13f) * 0.05f
		+ (scaledLuminances[0] * 400.0f / (scaledLuminances[0] + 27.13f) * 2.0f
		+ scaledLuminances[1] * 400.0f / (scaledLuminances[1] + 27.13f))) * brightnessFactor;

		float chromaticInduction = 1.0f;

		// Arguments bind by position, not by local name: n fills backgroundLuminanceFactor,
		// brightnessFactor fills both brightnessFactor and chromaticInduction, alpha fills
		// surround and the local chromaticInduction fills discountingFactor.
		DEFAULT = new ViewingConditions(
			n, achromaticResponse, brightnessFactor,
			brightnessFactor, alpha, chromaticInduction, rgbDenominators, luminanceAdaptation,
			(float) Math.pow(luminanceAdaptation, 0.25), baseExponent
		);
	}

	public ViewingConditions(
		float backgroundLuminanceFactor,
		float achromaticResponse,
		float brightnessFactor,
		float chromaticInduction,
		float surround,
		float discountingFactor,
		float[] rgbDenominators,
		float luminanceAdaptation,
		float fourthRootAdaptation,
		float baseExponent
	) {
		this.backgroundLuminanceFactor = backgroundLuminanceFactor;
		this.achromaticResponse = achromaticResponse;
		this.brightnessFactor = brightnessFactor;
		this.chromaticInduction = chromaticInduction;
		this.surround = surround;
		this.discountingFactor = discountingFactor;
		// The array is stored as passed, not copied.
		this.rgbDenominators = rgbDenominators;
		this.luminanceAdaptation = luminanceAdaptation;
		this.fourthRootAdaptation = fourthRootAdaptation;
		this.baseExponent = baseExponent;
	}
}
