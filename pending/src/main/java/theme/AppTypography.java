package theme;

import fonts.FontStack;
import fonts.Weight;

import com.calretia.aroundus.R;

import styles.TextStyles;

import common.Fonts;
import common.Units;

import text.StyleSpec;

public abstract class AppTypography {

	public static final TextStyles typographyStyles;

	static {
		FontStack boldFont = Fonts.family(Fonts.font(R.font.poppins_bold));
		// fontFamily holds the light weight and fontFamily1 the semibold; the other three names
		// match their resources.
		FontStack fontFamily = Fonts.family(Fonts.font(R.font.poppins_light));
		FontStack mediumFont = Fonts.family(Fonts.font(R.font.poppins_medium));
		FontStack regularFont = Fonts.family(Fonts.font(R.font.poppins_regular));
		FontStack fontFamily1 = Fonts.family(Fonts.font(R.font.poppins_semibold));

		// The first argument is the default family. The thirteen styles follow by position, from
		// 36sp down to 10sp, so reordering changes which slot each one fills.
		typographyStyles = new TextStyles
		(regularFont, new StyleSpec(0L, Units.sp(36), Weight.BOLD, boldFont, 16777177),
		new StyleSpec(0L, Units.sp(30), Weight.SEMI_BOLD, fontFamily1, 16777177),
		new StyleSpec(0L, Units.sp(24), Weight.NORMAL, mediumFont, 16777177),
		new StyleSpec(0L, Units.sp(20), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(18), Weight.NORMAL, fontFamily, 16777177),
		new StyleSpec(0L, Units.sp(16), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(14), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(12), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(14), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(12), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(14), Weight.SEMI_BOLD, boldFont, 16777177),
		new StyleSpec(0L, Units.sp(12), Weight.NORMAL, regularFont, 16777177),
		new StyleSpec(0L, Units.sp(10), Weight.NORMAL, regularFont, 16777177));
	}
}
