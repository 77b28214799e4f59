/*
 * Run as a side effect with the composed view; it reaches the window through the view's context,
 * so a context that is not an Activity fails the cast.
 */
package theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * AppTheme's side effect on the activity's window: the status bar takes the theme's primary colour,
 * and its icons are drawn light or dark after the theme.
 */
class SystemBarEffect(private val view: View, private val darkTheme: Boolean) : () -> Unit {
    override fun invoke() {
        val window = (view.context as Activity).window
        // The stored colour is read as Compose's packed ULong colour value, then converted to ARGB
        // for the platform window.
        window.statusBarColor = Color(ThemeColors.skyBlueColor.toULong()).toArgb()
        // When darkTheme is true, the bar is marked as light, which makes the platform draw its
        // icons dark.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
    }
}
