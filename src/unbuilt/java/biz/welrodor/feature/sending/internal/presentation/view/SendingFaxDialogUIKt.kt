package biz.welrodor.feature.sending.internal.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import biz.welrodor.feature.sending.internal.presentation.IdleState
import biz.welrodor.feature.sending.internal.presentation.InProgressState
import biz.welrodor.feature.sending.internal.presentation.ProgressState
import biz.welrodor.feature.sending.internal.presentation.SendingFaxErrorState
import biz.welrodor.stylekit.R

import com.google.android.gms.internal.measurement.X1_2

import kotlin.jvm.internal.s_2

/**
 * Dialog screen that shows the status of a fax-sending process.
 *
 * The top bar title and navigation icon depend on [state]; the content switches
 * between the done, error and in-progress states.
 */
@Composable
internal fun SendingFaxDialogUI(
    state: ProgressState,
    onNavigationIconClick: () -> Unit,
    onCancelClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    onDoneClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    // titleRes has no initializer; each branch below must assign it, so a new ProgressState branch
    // must set it or this will not compile.
    val titleRes: Int
    // This when is used as an expression, so it must cover every state; the content when below
    // must get a matching branch too.
    val navigationIcon = when (state) {
        IdleState -> {
            // The idle state counts as the finished send, so it reuses the "done" label as its
            // title.
            titleRes = R.string.done
            // Idle and error share one navigation icon, while in-progress gets its own.
            X1_2.i()
        }
        is SendingFaxErrorState -> {
            titleRes = R.string.sending_fax_error_title
            X1_2.i()
        }
        is InProgressState -> {
            titleRes = R.string.sending_fax_title
            s_2.j()
        }
    }
    // Transparent background lets whatever sits behind the dialog show through around the bottom
    // cards.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(titleRes)) },
                navigationIcon = {
                    IconButton(onClick = onNavigationIconClick) {
                        // With a null contentDescription, accessibility services do not announce
                        // this icon.
                        Icon(imageVector = navigationIcon, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = Color.Transparent,
        content = { _ ->
            when (state) {
                // The Box fills the screen only so the Done button can be pinned to its bottom
                // centre.
                IdleState -> Box(modifier = Modifier.fillMaxSize()) {
                    Button(
                        onClick = onDoneClick,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    ) { Text(text = stringResource(R.string.done)) }
                }
                is SendingFaxErrorState -> Error(
                    state = state,
                    onTryAgainClick = onTryAgainClick,
                    onSupportClick = onSupportClick,
                )
                is InProgressState -> InProgress(
                    state = state,
                    onCancelClick = onCancelClick,
                )
            }
        },
    )
}

/**
 * Full-screen translucent overlay with a centered spinner that swallows clicks.
 */
@Composable
internal fun SupportProgress() {
    // 0x61FFFFFF is ARGB white with alpha 0x61 (97 of 255, about 38%), so the screen below stays
    // faintly visible.
    Box(
        modifier = Modifier
            .background(Color(0x61FFFFFF))
            .fillMaxSize()
            // Consumes clicks so that the content below cannot be touched.
            .clickable(onClick = {}),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Error state content: a card at the bottom of the screen.
 *
 * @param state           The active [SendingFaxErrorState].
 * @param onTryAgainClick Called when the "Try again" button is tapped.
 * @param onSupportClick  Called when the support button is tapped.
 */
@Composable
internal fun Error(
    state: SendingFaxErrorState,
    onTryAgainClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    // The full-size Box exists only to anchor the card to the bottom edge; with fillMaxWidth,
    // BottomEnd acts the same as BottomCenter.
    Box(modifier = Modifier.fillMaxSize()) {
        Card(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth(),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Retry is the filled primary action; support is a lighter text button below it.
                Button(
                    onClick = onTryAgainClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.try_again))
                }
                TextButton(
                    onClick = onSupportClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.contact_support))
                }
            }
        }
    }
}

/**
 * In-progress state content: a card at the bottom of the screen.
 *
 * @param state          The active [InProgressState].
 * @param onCancelClick  Called when the user taps the "Cancel" button.
 */
@Composable
internal fun InProgress(
    state: InProgressState,
    onCancelClick: () -> Unit,
) {
    // Same bottom-card layout as Error, so switching states keeps the card in place.
    Box(modifier = Modifier.fillMaxSize()) {
        Card(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth(),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // No progress value is passed, so the bar is indeterminate and shows activity, not
                // a percentage.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                TextButton(
                    onClick = onCancelClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }
        }
    }
}
