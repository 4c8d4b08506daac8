/*
 * Draws a full-size placeholder screen from a PlaceholderState. It has an upper column with an
 * optional icon, progress spinner, title and subtitle, and a bottom-anchored column with up to two
 * buttons. Both columns sit in one Box, so the button column overlays the bottom of the content
 * area rather than following it. Each text comes from a literal string or a string resource id,
 * and it is drawn only when one of them is present. Button taps go to two callbacks that default
 * to doing nothing.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.welrodor.stylekit.R
import biz.welrodor.stylekit.placeholder.PlaceholderState

@Composable
fun Placeholder(
    state: PlaceholderState,
    modifier: Modifier = Modifier,
    onSupportClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // fixed 16dp inner padding.
    Box(modifier = modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(16.dp)) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon, spinner, title and subtitle are all gated on loading; when it is false,
            // only the bottom buttons render.
            if (state.loading) {
                val icon = state.icon
                if (icon != null) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(120.dp),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
                // The spinner is independent of the icon, so either, both or neither may show.
                if (state.showProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.colors.primary
                    )
                }
                // A literal text takes precedence over its string resource.
                val title = state.title
                val titleId = state.titleId
                // If title is null, this condition guarantees titleId is non-null, so the !! below
                // cannot throw. For example, title = null and titleId set resolves the resource.
                if (title != null || titleId != null) {
                    Text(
                        text = title ?: stringResource(id = titleId!!),
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.h5,
                        textAlign = TextAlign.Center
                    )
                }
                val subtitle = state.subtitle
                val subtitleId = state.subtitleId
                // Uses the same fallback rule as the title, with a smaller top gap and body style.
                if (subtitle != null || subtitleId != null) {
                    Text(
                        text = subtitle ?: stringResource(id = subtitleId!!),
                        modifier = Modifier.padding(top = 8.dp),
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // This column is laid out after the first one in the same Box, so it is drawn on top
        // wherever the two overlap.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The support button always uses the same fixed label and appears above the action
            // button when both are shown.
            if (state.talkToSupport) {
                BlueButtonsWithText(
                    stringResource(id = R.string.sending_fax_button_talk_to_support),
                    Modifier.padding(top = 16.dp),
                    action = onSupportClick
                )
            }

            val actionButtonText = state.actionButtonText
            val actionButtonTextId = state.actionButtonTextId
            // The !! is reached only when actionButtonText is null, which the condition makes
            // imply a non-null id.
            if (actionButtonText != null || actionButtonTextId != null) {
                BlueButtonsWithText(actionButtonText ?: stringResource(id = actionButtonTextId!!), Modifier
                    .padding(top = 16.dp), action = onActionClick)
            }
        }
    }
}
