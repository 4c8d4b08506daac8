/*
 * Builds a Material theme whose colours follow the system dark setting and whose typography is
 * derived from those colours, then offers helpers that read the active theme. AppTheme picks a
 * light or dark palette, builds every text style on top of the shared base styles defined lower
 * down, and passes both to MaterialTheme. buttonColors and textButtonColors read
 * MaterialTheme.colors, so they only reflect this palette when called inside AppTheme's content.
 * The Typography and Colors extensions work on whatever instance they are called on.
 */
package biz.welrodor.stylekit.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Default arguments are evaluated in order, so the typography default sees the colors value
 * actually used; a caller passing custom colors therefore gets text tinted with that palette's
 * onSurface.
 */
@Composable
public fun AppTheme(
    colors: Colors = if (isSystemInDarkTheme()) {
        // The dark palette uses a dark grey primary with a light blue secondary, and each variant
        // repeats its base colour.
        darkColors(
            primary = Color(0xFF2E2E2E),
            primaryVariant = Color(0xFF121212),
            secondary = Color(0xFF8AB6FF),
            secondaryVariant = Color(0xFF8AB6FF),
            background = Color(0xFF121212),
            surface = Color(0xFF1E1E1E),
            error = Color(0xFFCF6679),
            onPrimary = Color(0xFFDEDEDE),
            onSecondary = Color(0xFF121212),
            onBackground = Color(0xFFDEDEDE),
            onSurface = Color(0xFFDEDEDE),
            onError = Color(0xFF121212),
        )
    } else {
        // Light text on surfaces is pure black through onSurface, while onBackground is a slightly
        // lighter near-black.
        lightColors(
            primary = Color(0xFF4E5051),
            primaryVariant = Color(0xFF454545),
            secondary = Color(0xFF2979FF),
            secondaryVariant = Color(0xFF2979FF),
            background = Color(0xFFF5F5F5),
            surface = Color(0xFFFFFFFF),
            error = Color(0xFFDA1A18),
            onPrimary = Color(0xFFFFFFFF),
            onSecondary = Color(0xFFFFFFFF),
            onBackground = Color(0xFF121212),
            onSurface = Color(0xFF000000),
            onError = Color(0xFFFFFFFF),
        )
    },
    typography: Typography = run {
        // Every text style takes its colour from the theme's colours
        val textColor = colors.onSurface
        // Only h3 through overline are supplied; h1 and h2 keep the Typography constructor
        // defaults and do not receive textColor. The h-styles all start from the 48sp headline
        // base, and h4, h5 and h6 shrink it.
        Typography(
            h3 = headlineStyle().copy(color = textColor),
            h4 = headlineStyle().copy(
                color = textColor,
                fontSize = 34.sp,
                lineHeight = 36.sp,
            ),
            h5 = headlineStyle().copy(
                color = textColor,
                fontSize = 24.sp,
                lineHeight = 24.sp,
            ),
            h6 = headlineStyle().copy(
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
            ),
            subtitle1 = subtitleStyle().copy(color = textColor),
            subtitle2 = subtitleStyle().copy(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
            body1 = bodyTextStyle().copy(color = textColor),
            body2 = bodyTextStyle().copy(
                color = textColor,
                fontSize = 14.sp,
                letterSpacing = 0.25.sp,
                lineHeight = 20.sp,
            ),
            button = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 1.25.sp,
                lineHeight = 16.sp,
            ),
            caption = TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
            ),
            overline = TextStyle(
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 1.5.sp,
                lineHeight = 16.sp,
            ),
        )
    },
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // The shapes default reads MaterialTheme.shapes from the enclosing composition, so a nested
    // AppTheme inherits outer shapes unless one is passed.
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}


/**
 * The disabled background is onSurface at 12% alpha composited over surface, giving an opaque
 * colour; in the light theme black over white gives about 0xE0E0E0.
 */
@Composable
public fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = MaterialTheme.colors.primary,
    contentColor = MaterialTheme.colors.onPrimary,
    disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(
        MaterialTheme.colors.surface
    ),
    disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
)

/**
 * Text buttons draw their label in primary and set the background to Color.Unspecified.
 */
@Composable
public fun textButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
    backgroundColor = Color.Unspecified,
    contentColor = MaterialTheme.colors.primary,
)

/**
 * No font weight is set here, so body1 and body2 leave weight unset.
 */
@Composable
public fun bodyTextStyle(): TextStyle = TextStyle(
    fontSize = 16.sp,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp
)

/**
 * Works on any Typography, so the result depends on the receiver's caption style: it keeps that
 * style's colour, spacing and line height and only swaps size and family.
 */
public val Typography.captionTextStyle: TextStyle
    get() = this.caption.copy(
        fontSize = 10.sp,
        fontFamily = FontFamily.Serif
    )

// Semi-transparent tint that contrasts with the theme's brightness
public val Colors.contrastTint: Color
    get() = if (isLight) Color(0x99000000)
    else Color(0x99FFFFFF)


/**
 * subtitle2 shrinks this to 14sp medium but keeps the 24sp line height from this base.
 */
@Composable
public fun subtitleStyle(): TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 24.sp
)

/**
 * Used as the base for h3 unchanged; the smaller headline sizes override size and line height.
 */
@Composable
public fun headlineStyle(): TextStyle = TextStyle(
    fontSize = 48.sp,
    fontWeight = FontWeight.Normal,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 56.sp
)
