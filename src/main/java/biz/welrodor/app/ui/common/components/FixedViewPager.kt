package biz.welrodor.app.ui.common.components

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager that zoomable pages can sit in: a touch the pager can't take while a page zooms is
 * left to the page instead of failing.
 */
class FixedViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * An IllegalArgumentException from the pager's own handling counts as not intercepting, so the
     * touch passes on to the page.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            false
        }
}
