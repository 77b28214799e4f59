/*
 * Supplies the app's Material theme. ThemeContent is a composable written directly against the
 * Compose runtime, and the static block builds the dark and light Colors from ThemeColors.
 * ThemeContent tracks change bits for darkTheme and content and skips when both are unchanged.
 * Otherwise it resolves a defaulted darkTheme from the configuration, runs a system-bar side
 * effect and wraps content in MaterialTheme. It then registers ThemeContentLambda so that Compose
 * can restart it with the same arguments.
 */
package theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui3.JavaComposeCalls;

import kotlin.jvm.functions.Function2;

public abstract class AppTheme {

	public static final Colors darkScheme, lightScheme;

	public static final void ThemeContent(boolean darkTheme, Function2 content,
	Composer composerArg, final int changed, final int defaults) {
		JavaComposeCalls.notNullParameter("content", content);
		Composer composer;
		int defaultDarkTheme;

		composer = (Composer) composerArg;
		composer.startRestartGroup(-1022787850);

		// Bit 0 of defaults means the caller omitted darkTheme, so it is read from the
		// configuration.
		defaultDarkTheme = defaults & 1;

		// Change flags for darkTheme and content.
		int dirty;
		// Mask 14 holds darkTheme's change state, 4 for changed and 2 for unchanged; when
		// darkTheme is defaulted, 2 is used and composer.changed is not called.
		if ((changed & 14) == 0)
			dirty = (defaultDarkTheme == 0 && composer.changed(darkTheme)
		  ? 4 : 2) | changed;
		else
			dirty = changed;

		if ((defaults & 2) != 0)
			dirty |= 0x30;
		else if ((changed & 112) == 0)
			dirty |= composer.changed(content)
		  ? 16 << 1 : 16;

		// 0x5b keeps bits 0, 1, 3, 4 and 6. A result of 18 means both parameters report unchanged
		// (2 and 16) and bit 0 is clear, so for example a dirty value of 18 skips the body.
		if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startDefaults();
			// ThemeContentLambda sets bit 0, so on a restart darkTheme keeps its captured value
			// unless the composer reports the defaults as invalid.
			if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
				if (defaultDarkTheme != 0) {
					// Masking uiMode with 48 isolates the night-mode bits; a value of 32 means
					// night mode is on.
					darkTheme = (((Configuration) composer.consume(JavaComposeCalls.LocalConfiguration)).uiMode & 48) == 32;
					dirty = dirty & ~14;
				}
			} else {
				composer.skipToGroupEnd();
				if (defaultDarkTheme != 0)
					dirty = dirty & ~14;
			}

			composer.endDefaults();

			Colors colorScheme;
			if (darkTheme)
				colorScheme = AppTheme.darkScheme;
			else
				colorScheme = AppTheme.lightScheme;

			View view = (View) composer.consume(JavaComposeCalls.LocalView);

			// The replaceable group keeps slot positions stable whether or not the side effect is
			// emitted.
			composer.startReplaceableGroup(375806370);
			if (!view.isInEditMode())
				EffectsKt.SideEffect(new SystemBarEffect(view, darkTheme), composer, 0);
			composer.endReplaceableGroup();

			// Content's change bits 4 to 6 move to bits 10 to 12 for MaterialTheme; for example,
			// 32 becomes 2048.
			MaterialThemeKt.MaterialTheme(colorScheme,
			AppTypography.typographyStyles,
			null,
			content, composer,
			((dirty << 6) & 7168) | 0x30,
			4);
		}

		// A null scope means nothing needs restarting; otherwise the lambda re-runs with the
		// resolved darkTheme and the original flags.
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null)
			scope.updateScope(new ThemeContentLambda(darkTheme, content, changed, defaults));
	}

	static {
		long skyBlueColor = ThemeColors.skyBlueColor;
		long darkBlueColor = ThemeColors.darkBlueColor;
		long darkGreyColor = ThemeColors.darkGreyColor;
		long greyColor = ThemeColors.greyColor;
		long pearlColor = ThemeColors.pearlColor;
		long whiteColor = ThemeColors.whiteColor;
		long magentaColor = ThemeColors.magentaColor;

		darkScheme = JavaComposeCalls.Colors
		(skyBlueColor, androidx.compose.ui.graphics.ColorKt.Color(4281794739L),
		darkBlueColor, darkBlueColor,
		pearlColor, whiteColor,
		magentaColor, darkGreyColor, greyColor,
		darkGreyColor, greyColor,
		darkGreyColor,
		false);

		lightScheme = JavaComposeCalls.lightColors(skyBlueColor, androidx.compose.ui.graphics.ColorKt.Color(4281794739L), darkBlueColor, androidx.compose.ui.graphics.ColorKt.Color(4278290310L), pearlColor,
		whiteColor, magentaColor,
		darkGreyColor, greyColor, darkGreyColor,
		greyColor, darkGreyColor);
	}
}
