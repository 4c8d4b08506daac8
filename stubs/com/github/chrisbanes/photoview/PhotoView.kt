// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that keeps
// the scale it is given.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    var minimumScale = 1f

    /**
     * Scales the whole view, unlike PhotoView, which zooms the image inside it.
     */
    fun setScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }
}
