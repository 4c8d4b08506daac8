/*
 * Disposes each composition recorded on every view under root, reading each view's holder from a
 * pooling container tag and attaching an empty holder where none exists.
 */
package ui.composition

import android.view.View

import androidx.compose.ui.platform.I0_2
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

internal object CompositionDisposer {

    @JvmField
    val poolingListenerHolderTagId = R.id.pooling_container_listener_holder_tag

    @JvmField
    val isPoolingContainerTagId = R.id.is_pooling_container_tag

    fun disposeCompositions(
        root: View,
    ) {

        // allViews includes root itself; visiting a view with no holder leaves an empty one
        // attached as a side effect.
        root.allViews.forEach { child ->
            val compositions = child.getOrCreateHolder().compositions
            for (i in compositions.indices.reversed()) {
                (compositions[i] as I0_2).a.disposeComposition()
            }
        }
    }

    /**
     * The cast throws if another object sits under this tag.
     */
    fun View.getOrCreateHolder(): CompositionHolder {
        var composePoolingContainerListener =
            getTag(poolingListenerHolderTagId)
                as CompositionHolder?

        if (composePoolingContainerListener == null) {
            composePoolingContainerListener = CompositionHolder()
            setTag(poolingListenerHolderTagId, composePoolingContainerListener)
        }

        return composePoolingContainerListener
    }

}
