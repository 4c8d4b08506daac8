package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biz.welrodor.stylekit.compose.theme.AppThemeStyles
import androidx.compose.material.TextButton as MaterialTextButton

/**
 * Text button showing the given label; falls back to the theme colors when none are given.
 */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors? = null,
    onClick: () -> Unit,
) {
    // Resolved once so the button and its label use the same colors.
    val buttonColors = colors ?: AppThemeStyles.textButtonColors

    MaterialTextButton(
        onClick = onClick,
        modifier = modifier,
        colors = buttonColors,
    ) {
        // This overload has no enabled flag, so the label always uses the enabled content color.
        Text(
            text = text,
            color = buttonColors.contentColor(enabled = true).value,
        )
    }
}

/**
 * Text button with custom content; falls back to the theme colors when none are given.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // With no explicit color, the content takes its color from the button colors.
    MaterialTextButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors ?: AppThemeStyles.textButtonColors,
        content = content,
    )
}
