/*
 * Draws the header of an inbound number picker in Compose: a top row holding a tappable country
 * box and a tappable search field, a divider, and a full-width tappable row for picking a random
 * number. The composables keep no state of their own. They read the flag and the field label from
 * SelectorHeaderState, and each tap only calls the matching callback passed to SelectorHeader. The
 * country box and the search field share the borderModifier outline.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation.view.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.welrodor.feature.inboundnumberselector.internal.presentation.SelectorHeaderState
import biz.welrodor.stylekit.R

// Rounded outline shared by the country selector and the search field.
private val borderModifier: @Composable Modifier.() -> Modifier = {
    border(
        width = 1.dp,
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f),
        shape = RoundedCornerShape(8.dp)
    )
}

@Composable
internal fun SelectorHeader(
    state: SelectorHeaderState,
    onCountryClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRandomNumberClick: () -> Unit
) {
    Column {
        Row {
            // Modifier order matters here: the first padding sits outside the border and the click
            // area, so the outline and the ripple cover only the inner box, while the later
            // padding(16.dp) spaces the flag inside the outline.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 8.dp, bottom = 20.dp)
                    .borderModifier()
                    .clickable(onClick = onCountryClick)
                    .padding(16.dp)
                    .testTag("country_selector")
            ) {
                // The dial code shown is always "+1", whatever the state holds. Only the flag
                // comes from state.
                Country(
                    countryCode = "+1",
                    countryIcon = state.countryIcon
                )
            }
            // weight(1f) gives the search field all the row width left after the country box.
            // SearchField appends this modifier after its own border and click, so the 16dp start
            // and end padding falls inside the outline.
            SearchField(
                label = state.selectedNumberTitle,
                modifier = Modifier.weight(1f).padding(start = 16.dp, end = 16.dp),
                onClick = onSearchClick
            )
        }
        Divider(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f),
            thickness = 1.dp
        )
        // clickable comes before padding, so the whole padded row, not just the icon and text,
        // responds to taps.
        Row(
            modifier = Modifier
                .clickable(onClick = onRandomNumberClick)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .testTag("random_number")
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_random_number),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary
            )
            Text(
                text = stringResource(R.string.provisioning_random_number),
                modifier = Modifier.padding(start = 32.dp).align(Alignment.CenterVertically),
                style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.primary)
            )
        }
    }
}

@Composable
private fun Country(countryCode: String, countryIcon: Int) {
    Row {
        Image(
            painter = painterResource(countryIcon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = countryCode,
            modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
            style = MaterialTheme.typography.subtitle1
        )
    }
}

@Composable
private fun SearchField(label: String, modifier: Modifier, onClick: () -> Unit) {
    // The fixed padding is applied before the border, so it stays outside the outline. The
    // caller's modifier is chained last, so anything it adds lands inside the outline and the
    // click area.
    Box(
        modifier = Modifier
            .padding(top = 20.dp, end = 16.dp, bottom = 20.dp)
            .borderModifier()
            .clickable { onClick() }
            .then(modifier)
    ) {
        Row {
            // weight(1f) lets the label take the leftover width and pushes the search icon to the
            // end. The matching 16dp vertical padding on the text and the icon keeps them the same
            // height.
            Text(
                text = label,
                modifier = Modifier.padding(top = 16.dp, end = 8.dp, bottom = 16.dp).weight(1f),
                style = MaterialTheme.typography.subtitle1
            )
            Icon(
                painter = painterResource(R.drawable.ic_search_blue),
                contentDescription = null,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
