/*
 * Leaves a gap of the divider's height under each row except the adapter's last item, then paints
 * the divider into that gap.
 */
package biz.welrodor.app.ui.common

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under every row of a vertical list except the last one.
 */
class SkipLastItemDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This reserves the space under the row; onDraw paints into that same space.
        if (!isLast(view, parent, state)) outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // The divider starts below the row's bottom margin, so a margin doesn't overlap the
            // divider.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    /**
     * Compares against the adapter's item count, not the visible children. With 10 items and rows
     * 3 to 6 on screen, none is last, so all four get a divider.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State) =
        parent.getChildAdapterPosition(view) == state.itemCount - 1
}
