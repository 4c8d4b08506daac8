/*
 * Lays out the selector screen as a header surface above an item surface, with the list area
 * taking the leftover height and the continue button below it. SelectorViewState drives
 * everything. Its items choose between a spinner, error text, empty text or SelectorItemList, its
 * selectedItem marks the highlighted row, and its continueAction sets the button. User events go
 * straight to the callbacks, and none of these composables keep local state.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation.view.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import biz.welrodor.feature.inboundnumberselector.internal.presentation.ItemCountProvider
import biz.welrodor.feature.inboundnumberselector.internal.presentation.SelectorViewState
import biz.welrodor.stylekit.R
import biz.welrodor.stylekit.compose.controls.BlueButton
import biz.welrodor.stylekit.compose.theme.textSecondary

import views.ImmutableItems

import extensions.errorOrNull

import kotlinx.coroutines.flow.g_2

import loadable.LoadError
import loadable.Loadable
import loadable.Loaded
import loadable.Loading

/**
 * The caller owns the state, so clicks change nothing on screen until it supplies a new
 * SelectorViewState.
 */
@Composable
internal fun SelectionScreenUI(
    state: SelectorViewState,
    scrollPositionFlow: g_2<Int>,
    onBackClick: () -> Unit,
    onCountryClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRandomNumberClick: () -> Unit,
    onItemClick: (ItemCountProvider) -> Unit,
    onSelectClick: (SelectorViewState.ContinueAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.a(),
            ),
    ) {
        // Header ----------------------------------
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.i(),
        ) {
            // The header gets the country, search, random-number and back callbacks. Item and
            // continue clicks are handled only in the lower surface.
            SelectionScreenTopContent(
                state = state,
                onCountryClick = onCountryClick,
                onSearchClick = onSearchClick,
                onRandomNumberClick = onRandomNumberClick,
                onBackClick = onBackClick,
            )
        }

        // Items -----------------------------------
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            color = MaterialTheme.colors.i(),
        ) {
            Column {
                // weight(1f) gives the list area the height left over once the continue button is
                // measured, keeping the button below the list instead of letting a long list push
                // it out.
                Box(modifier = Modifier.weight(1f)) {
                    ItemList(
                        items = state.items,
                        selectedItemId = state.selectedItem,
                        scrollPositionFlow = scrollPositionFlow,
                        onItemClick = onItemClick,
                    )
                }
                ContinueButton(
                    action = state.continueAction,
                    onClick = onSelectClick,
                )
            }
        }
    }
}

@Composable
private fun ContinueButton(
    action: SelectorViewState.ContinueAction,
    onClick: (SelectorViewState.ContinueAction) -> Unit,
) {
    // Only Disabled turns the button off; any other ContinueAction enables it. A click hands back
    // the same action value, so the caller decides what continuing means.
    val enabled = action != SelectorViewState.ContinueAction.Disabled
    BlueButton(
        text = stringResource(R.string.continue_action),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("continue_button"),
        enabled = enabled,
        onClick = { onClick(action) },
    )
}

@Composable
private fun ItemList(
    items: Loadable<ImmutableItems<ItemCountProvider>>,
    selectedItemId: Int?,
    scrollPositionFlow: g_2<Int>,
    onItemClick: (ItemCountProvider) -> Unit,
) {
    // Loading shows a spinner, a failure shows text, and a loaded empty list shows the no-results
    // text. Only a non-empty list reaches SelectorItemList. Any other Loadable subtype renders
    // nothing.
    when (items) {
        is Loading -> {
            CircularProgressIndicator(
                color = MaterialTheme.colors.h(),
            )
        }

        is LoadError -> {
            // Falls back to the generic text when the error has no message
            val message = items.errorOrNull()?.message
            // The fallback reuses the no-results string, so an error without a message reads like
            // an empty result. This text keeps the default style, while the empty case uses the
            // secondary text color.
            Text(
                text = message ?: stringResource(R.string.provisioning_no_results),
                modifier = Modifier.padding(32.dp),
            )
        }

        is Loaded -> {
            // Emptiness is checked before the list is built, so an empty load shows the no-results
            // text instead of a blank lazy column.
            if (items.data.isEmpty()) {
                Text(
                    text = stringResource(R.string.provisioning_no_results),
                    modifier = Modifier.padding(32.dp),
                    style = MaterialTheme.typography.g.copy(
                        color = MaterialTheme.colors.textSecondary,
                    ),
                )
            } else {
                // scrollPositionFlow is collected only while this branch is composed, because the
                // collecting effect lives inside SelectorItemList.
                SelectorItemList(
                    items = items.data,
                    selectedItemId = selectedItemId,
                    scrollPositionFlow = scrollPositionFlow,
                    onItemClick = onItemClick,
                )
            }
        }

        else -> {}
    }
}
