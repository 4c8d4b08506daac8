/*
 * Renders the selectable rows of the inbound number selector. SelectorItemList lays items out in a
 * lazy column, and SelectorItemCard picks a card for each item type. Both card kinds delegate to
 * the shared Card, which draws the highlight, handles clicks and hands a color to the row content.
 * A row counts as selected when selectedItemId equals its getSelectionId(), and clicks flow back
 * unchanged through onItemClick. Scroll requests arrive through scrollPositionFlow and move the
 * list state that the lazy column also uses.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation.view.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import biz.welrodor.feature.inboundnumberselector.internal.presentation.CityItem
import biz.welrodor.feature.inboundnumberselector.internal.presentation.ItemCountProvider
import biz.welrodor.feature.inboundnumberselector.internal.presentation.NumberItem

import views.ImmutableItems

import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.launch

/**
 * Shared row shell. The selected flag drives both the background and the content color, and the
 * content lambda receives that color so every card kind colors its text the same way. The clicked
 * item is passed back as ItemCountProvider, so one callback serves both city and number rows.
 */
@Composable
private fun Card(
    item: ItemCountProvider,
    selected: Boolean,
    modifier: Modifier,
    onClick: (ItemCountProvider) -> Unit,
    testTag: String,
    content: @Composable RowScope.(contentColor: Color) -> Unit,
) {
    // Unselected rows get a plain Modifier, so whatever lies behind the list shows through.
    val backgroundModifier = if (selected) {
        Modifier.background(color = MaterialTheme.colors.h())
    } else {
        Modifier
    }
    // The caller's modifier is chained after background and clickable, so padding passed in
    // shrinks the content inside the highlighted, clickable area instead of adding space around
    // it.
    Box(
        modifier = backgroundModifier
            .clickable { onClick(item) }
            .testTag(testTag)
            .then(modifier),
    ) {
        Row(
            modifier = Modifier.padding(PaddingValues(horizontal = 16.dp, vertical = 12.dp)),
        ) {
            val contentColor = if (selected) {
                MaterialTheme.colors.e()
            } else {
                MaterialTheme.colors.f()
            }
            content(contentColor)
        }
    }
}

/**
 * Shows the number's value and also uses it as the test tag, so tests can find a row by its number
 * text; two rows with the same value would share one tag.
 */
@Composable
private fun NumberCard(
    item: NumberItem,
    selected: Boolean,
    modifier: Modifier,
    onClick: (ItemCountProvider) -> Unit,
) {
    Card(
        item = item,
        selected = selected,
        modifier = modifier,
        onClick = onClick,
        testTag = item.number.value,
        content = { contentColor ->
            Text(
                text = item.number.value,
                color = contentColor,
            )
        },
    )
}

@Composable
private fun RegionCard(
    item: CityItem,
    selected: Boolean,
    modifier: Modifier,
    onClick: (ItemCountProvider) -> Unit,
) {
    // Works like the number row but is keyed by city name, and a selected row also gets Medium
    // font weight on top of the selected color.
    Card(
        item = item,
        selected = selected,
        modifier = modifier,
        onClick = onClick,
        testTag = item.city.name,
        content = { contentColor ->
            Text(
                text = item.city.name,
                color = contentColor,
                fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            )
        },
    )
}

@Composable
internal fun SelectorItemCard(
    item: ItemCountProvider,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (ItemCountProvider) -> Unit,
) {
    // Items of any other ItemCountProvider type render nothing.
    when (item) {
        is CityItem ->
            RegionCard(
                item = item,
                selected = selected,
                modifier = modifier,
                onClick = onClick,
            )

        is NumberItem ->
            NumberCard(
                item = item,
                selected = selected,
                modifier = modifier,
                onClick = onClick,
            )

        else -> {}
    }
}

@Composable
internal fun SelectorItemList(
    items: ImmutableItems<ItemCountProvider>,
    selectedItemId: Int?,
    scrollPositionFlow: g_2<Int>,
    onItemClick: (ItemCountProvider) -> Unit,
) {
    // listState is remembered here and shared by the LazyColumn and the scroll collector below,
    // which is how emitted positions reach the list.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Scrolls the list to every position the flow emits
    LaunchedEffect(scrollPositionFlow) {
        // The effect restarts only when a different scrollPositionFlow instance is passed in. Each
        // emitted position starts its own animated scroll in the composition's coroutine scope.
        scrollPositionFlow.collect { position ->
            coroutineScope.launch {
                listState.animateScrollToItem(position)
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("selector_lazy_list"),
        state = listState,
    ) {
        // Clicking a row does not change the highlight by itself. The highlight moves only when
        // the caller passes a new selectedItemId. If selectedItemId is null, no row with a
        // non-null selection id is highlighted.
        items(items) { item ->
            SelectorItemCard(
                item = item,
                selected = selectedItemId == item.getSelectionId(),
                onClick = onItemClick,
            )
        }
    }
}
