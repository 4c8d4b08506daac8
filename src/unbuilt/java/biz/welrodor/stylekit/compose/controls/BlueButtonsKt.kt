/*
 * Defines two overloads of a full-width, 44.dp tall button with 2.dp rounded corners in the
 * theme's button colors. The text overload builds the row content and hands it to the content
 * overload, which alone configures the Material Button. That row holds an optional tinted icon, a
 * 4.dp gap and a label.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import biz.welrodor.stylekit.compose.theme.AppThemeStyles

/**
 * Simple blue rounded button.
 */
@Composable
fun BlueButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        enabled = enabled,
        shape = RoundedCornerShape(2.dp),
        colors = AppThemeStyles.buttonColors,
        content = content
    )
}

/**
 * Simple blue rounded button.
 */
@Composable
fun BlueButton(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // contentColor gives a State chosen by enabled, so the icon tint and label color switch to the
    // disabled color when enabled is false, as the Button's own content does.
    val buttonColor = AppThemeStyles.buttonColors.contentColor(enabled)

    BlueButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        // Without a painter, neither the icon nor the 4.dp spacer is added, so the label is not
        // shifted.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                colorFilter = ColorFilter.tint(buttonColor.value),
            )
            Spacer(Modifier.width(4.dp))
        }

        Text(
            text = text,
            color = buttonColor.value,
        )
    }
}
