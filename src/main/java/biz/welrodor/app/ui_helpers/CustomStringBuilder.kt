/*
 * Wraps a SpannableStringBuilder. Text and icons are appended in call order, each append returns
 * this builder for chaining, and build hands back the builder itself.
 */
package biz.welrodor.app.ui_helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * Builds text with inline icons.
 */
class CustomStringBuilder(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)

    enum class ImageAlign(val verticalAlignment: Int) {
        BOTTOM(DynamicDrawableSpan.ALIGN_BOTTOM),
        BASELINE(DynamicDrawableSpan.ALIGN_BASELINE)
    }

    fun append(text: CharSequence) = apply { builder.append(text) }

    fun append(context: Context, drawableRes: Int, align: ImageAlign) = apply {
        // Each icon replaces one space character, spanned exclusive so that text appended later
        // does not join the image span.
        builder.append(" ", ImageSpan(context, drawableRes, align.verticalAlignment), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence = builder
}
