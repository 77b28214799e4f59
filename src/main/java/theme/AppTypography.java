/*
 * Builds the app's single Material Typography from five Poppins font families, loaded once in the
 * static initializer and read by AppTheme as typographyStyles.
 */
package theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import com.calretia.aroundus.R;

import androidx.compose.material.Typography;

import app.ui3.JavaComposeCalls;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class AppTypography {

	public static final Typography typographyStyles;

	static {
		FontFamily boldFont = FontFamilyKt.FontFamily(JavaComposeCalls.Font(R.font.poppins_bold));
		// lightFont holds the light weight and semiBoldFont the semibold; the other three names
		// match their resources.
		FontFamily lightFont = FontFamilyKt.FontFamily(JavaComposeCalls.Font(R.font.poppins_light));
		FontFamily mediumFont = FontFamilyKt.FontFamily(JavaComposeCalls.Font(R.font.poppins_medium));
		FontFamily regularFont = FontFamilyKt.FontFamily(JavaComposeCalls.Font(R.font.poppins_regular));
		FontFamily semiBoldFont = FontFamilyKt.FontFamily(JavaComposeCalls.Font(R.font.poppins_semibold));

		// Arguments are positional: the default family comes first, then h1 through h6 at 36 to 16
		// sp, subtitle1 and subtitle2, body1 and body2, button (14 sp semibold with boldFont),
		// caption and overline at 10 sp.
		typographyStyles = new Typography
		(regularFont, JavaComposeCalls.TextStyle(TextUnitKt.getSp(36), FontWeight.Companion.getBold(), boldFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(30), FontWeight.Companion.getSemiBold(), semiBoldFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(24), FontWeight.Companion.getNormal(), mediumFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(20), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(18), FontWeight.Companion.getNormal(), lightFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), boldFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), regularFont),
		JavaComposeCalls.TextStyle(TextUnitKt.getSp(10), FontWeight.Companion.getNormal(), regularFont));
	}
}
