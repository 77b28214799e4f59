@file:JvmName("Brushes")

package q1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A brush of one colour, given as ARGB, for Java code: SolidColor's constructor takes a Color, an
 * inline class, which Java cannot pass.
 */
fun solidColor(argb: Long): Brush = SolidColor(Color(argb))
