package theme;

public abstract class ThemeColors {

	/**
	 * Every literal exceeds Integer.MAX_VALUE, which is why they are written as long values before
	 * being passed to ColorKt.Color.
	 */
	public static final long skyBlueColor =
	androidx.compose.ui.graphics.ColorKt.Color(4278232575L);

	public static final long darkBlueColor =
	androidx.compose.ui.graphics.ColorKt.Color(4279132847L);

	public static final long darkGreyColor =
	androidx.compose.ui.graphics.ColorKt.Color(4284045657L);

	public static final long greyColor =
	androidx.compose.ui.graphics.ColorKt.Color(4286611584L);

	public static final long whiteColor =
	androidx.compose.ui.graphics.ColorKt.Color(4294967295L);

	public static final long magentaColor =
	androidx.compose.ui.graphics.ColorKt.Color(4291173493L);

	public static final long pearlColor =
	androidx.compose.ui.graphics.ColorKt.Color(4294441466L);
}
