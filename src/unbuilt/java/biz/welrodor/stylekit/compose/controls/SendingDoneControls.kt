/*
 * Shows a fixed "sent" confirmation screen: a centred green check icon with a title and subtitle,
 * plus an OK button pinned to the bottom. All text and imagery come from resources, so the only
 * inputs are the tap callback and an extra modifier.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.welrodor.stylekit.R

@Composable
fun SendingDoneUI(
    onDoneClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Unlike Placeholder, the caller's modifier is appended after the fill modifiers, so its
    // padding or size rules apply within the full-size area.
    Box(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .then(modifier)) {
        // Centred in the Box and padded 24dp on each side, so long subtitles wrap before reaching
        // the screen edges.
        Column(modifier = Modifier
            .align(Alignment.Center)
            .padding(start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A content description is given here, so accessibility services announce the icon,
            // which is 65dp and tinted with the green colour resource.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle_green_24dp),
                contentDescription = stringResource(id = R.string.done),
                modifier = Modifier.size(65.dp),
                tint = colorResource(id = R.color.green),
            )

            Text(
                text = stringResource(id = R.string.sending_fax_status_sent),
                modifier = Modifier.padding(top = 32.dp),
                style = MaterialTheme.typography.h5,
            )
            Text(
                text = stringResource(id = R.string.sending_fax_status_sent_subtitle),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center
            )
        }
        // The button is aligned independently of the centred column and can overlap it on short
        // screens; tapping it only invokes onDoneClick.
        BlueButtonsWithText(
            stringResource(id = R.string.ok),
            Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            action = onDoneClick
        )
    }
}
