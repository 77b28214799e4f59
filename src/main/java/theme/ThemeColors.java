package theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {

	/**
	 * Every literal exceeds Integer.MAX_VALUE, which is why they are written as long values before
	 * being passed to ColorKt.Color.
	 */
	public static final long amberColor =
	ColorKt.Color(4278232575L);

	public static final long tealColor =
	ColorKt.Color(4279132847L);

	public static final long indigoColor =
	ColorKt.Color(4284045657L);

	public static final long redColor =
	ColorKt.Color(4286611584L);

	public static final long whiteColor =
	ColorKt.Color(4294967295L);

	public static final long lavenderColor =
	ColorKt.Color(4291173493L);

	public static final long pearlColor =
	ColorKt.Color(4294441466L);
}
