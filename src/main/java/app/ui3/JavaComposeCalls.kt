// Call-throughs for the Java files of app.ui3 and theme: Compose functions whose JVM names are mangled
// (inline-class parameters such as Color, Dp, TextUnit) and constructors that Java cannot call.
@file:JvmName("JavaComposeCalls")

package app.ui3

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.poi.composeCall

/** Colour constants as fields. */
@JvmField val White: Long = Color.White.value.toLong()
/**
 * Color.value is a ULong, and toLong keeps its 64 bits unchanged as a signed Long. That is the
 * form a Color takes in a Java signature, so these fields can be passed straight to the parameters
 * below that take a colour.
 */
@JvmField val Black: Long = Color.Black.value.toLong()
/**
 * Text and the other calls here read Unspecified as no colour given; TextFromJava's color
 * parameter defaults to this same value.
 */
@JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

/** Icons.Filled.ArrowBack and Close (Kotlin extension properties) as getters. */
val ArrowBack: ImageVector get() = Icons.Filled.ArrowBack
/**
 * With custom getters these become static getArrowBack and getClose methods, not fields, and each
 * read goes back to the Icons.Filled extension property.
 */
val Close: ImageVector get() = Icons.Filled.Close

/** Composition locals that the compiled code read as static fields, as fields. */
@JvmField val LocalConfiguration: ProvidableCompositionLocal<Configuration> = androidx.compose.ui.platform.LocalConfiguration
@JvmField val LocalView: ProvidableCompositionLocal<View> = androidx.compose.ui.platform.LocalView

/** Intrinsics.checkNotNullParameter in the compiled code's argument list (name, value). */
fun notNullParameter(name: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

/** Intrinsics.checkNotNullExpressionValue in the compiled code's argument list (name, value). */
fun notNullValue(name: String, value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name)

/** composableLambda with tracking on, in the compiled code's argument list (composer, key, block). */
@JvmName("composableLambda")
fun composableLambdaFromJava(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

/** stringResource with the composer passed explicitly. */
@JvmName("stringResource")
fun stringResourceFromJava(id: Int, composer: Composer): String = composeCall(composer) { stringResource(id) }

/**
 * Java callers pass the composer, the changed flags and a default mask after these arguments. Each
 * default, such as style reading LocalTextStyle.current, is worked out here in the caller's
 * composition when its mask bit is set. The arguments go to Text by position, so their order must
 * stay the same as Text's.
 */
@Composable
@JvmName("Text")
fun TextFromJava(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * tint's default is the current content colour at the current content alpha. Both are read from
 * composition locals in the caller's composition, at the time of the call.
 */
@Composable
@JvmName("Icon")
fun IconFromJava(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) = Icon(imageVector, contentDescription, modifier, tint)

@JvmName("background")
@JvmOverloads
fun backgroundFromJava(modifier: Modifier, color: Color, shape: Shape = RectangleShape) = modifier.background(color, shape)

/**
 * Dp wraps a Float, so Java passes the size as a float in dp, for example 24f for 24.dp.
 */
@JvmName("size")
fun sizeFromJava(modifier: Modifier, size: Dp) = modifier.size(size)

/** Colors' constructor. */
@JvmName("Colors")
fun ColorsFromJava(
    primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color, background: Color, surface: Color,
    error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color, onError: Color,
    isLight: Boolean,
): Colors = Colors(
    primary, primaryVariant, secondary, secondaryVariant, background, surface,
    error, onPrimary, onSecondary, onBackground, onSurface, onError, isLight,
)

/**
 * lightColors fixes isLight to true, so unlike ColorsFromJava this takes no flag; Java gets no
 * defaults here, so all twelve colours must be given.
 */
@JvmName("lightColors")
fun lightColorsFromJava(
    primary: Color, primaryVariant: Color, secondary: Color, secondaryVariant: Color, background: Color, surface: Color,
    error: Color, onPrimary: Color, onSecondary: Color, onBackground: Color, onSurface: Color, onError: Color,
): Colors = lightColors(
    primary, primaryVariant, secondary, secondaryVariant, background, surface,
    error, onPrimary, onSecondary, onBackground, onSurface, onError,
)

@JvmName("Font")
@JvmOverloads
fun FontFromJava(
    resId: Int,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
    loadingStrategy: FontLoadingStrategy = FontLoadingStrategy.Blocking,
): Font = Font(resId, weight, style, loadingStrategy)

/** TextStyle's constructor with the three values AppTypography sets; all else is the default. */
@JvmName("TextStyle")
fun TextStyleFromJava(fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?) =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)

/** ImageVector.Builder's constructor. */
@JvmName("Builder")
@JvmOverloads
fun BuilderFromJava(
    name: String = "",
    defaultWidth: Dp,
    defaultHeight: Dp,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Color = Color.Unspecified,
    tintBlendMode: BlendMode = BlendMode.SrcIn,
    autoMirror: Boolean = false,
) = ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror)

/**
 * Wraps one colour as a Brush, the type that addPath's fill takes.
 */
@JvmName("SolidColor")
fun SolidColorFromJava(value: Color) = SolidColor(value)

/**
 * Gives Java the fill type a vector path uses when none is set, so it can pass that value to
 * addPath.
 */
@JvmName("getDefaultFillType")
fun getDefaultFillTypeFromJava(): PathFillType = DefaultFillType

/** ImageVector.Builder.addPath with the fill type and fill set, as a material icon's path is added. */
@JvmName("addPath")
fun addPathFromJava(builder: ImageVector.Builder, pathData: List<PathNode>, pathFillType: PathFillType, fill: Brush?) =
    builder.addPath(pathData, pathFillType, fill = fill)

/** The runtime's updateChangedFlags (internal to Compose), as the restart lambdas call it. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
