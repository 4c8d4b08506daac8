/*
 * Small Android view helpers for inflating layouts, toggling visibility, and applying text styles,
 * colors and tints across API levels. They also read the screen height, show or hide the soft
 * keyboard, and start activities only when one resolves.
 */
package biz.welrodor.app.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.support.annotation.ColorRes
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.graphics.drawable.TintAwareDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun View.visible(visible: Boolean, useGone: Boolean = true) {
    // With useGone false the view becomes INVISIBLE and keeps its layout space, while GONE removes
    // it from layout.
    setVisibility(if (visible) View.VISIBLE else if (useGone) View.GONE else View.INVISIBLE)
}

fun TextView.textAppearance(styleRes: Int) {
    // API 23 added the overload without a context, and older versions need the deprecated one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(styleRes)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, styleRes)
    }
}

fun Resources.color(colorRes: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(colorRes, null)
    } else {
        @Suppress("DEPRECATION")
        getColor(colorRes)
    }
}

fun ImageView.tintSrc(@ColorRes colorRes: Int) {
    // Wrapping lets the tint apply on older APIs, and the wrapped drawable must be set back on the
    // view for the tint to show.
    val drawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
    setImageDrawable(drawable)

    // Invalidate the view if needed
    if (drawable is TintAwareDrawable) {
        invalidate()
    }
}

val Activity.screenHeight: Int
    get() {
        val size = Point()
        // Pixel height of the default display as reported by getSize.
        windowManager.defaultDisplay.getSize(size)
        return size.y
    }

fun View.showKeyboard() {
    // Runs once now and once after the view's queued work, because the first try can fail before
    // the view is attached or focused.
    fun show() {
        // The keyboard is requested only if the view actually took focus.
        if (requestFocus()) {
            context
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let {
                        it as InputMethodManager
                        it.showSoftInput(this, 0)
                    }
        }
    }
    show() // immediate trying to display it
    post(Runnable { show() }) // after post
}

fun View.hideKeyboard() {
    fun hide() {
        clearFocus()
        context
                .getSystemService(Context.INPUT_METHOD_SERVICE)
                .let {
                    it as InputMethodManager
                    it.hideSoftInputFromWindow(windowToken, 0)
                }
    }
    hide() // immediate trying to hide it
    post(Runnable { hide() }) // after post
}

fun Activity.goToActivity(activityIntent: Intent?, forResult: Boolean = false, requestCode: Int = -1): Boolean {
    // A null intent, or one no app can handle, starts nothing and returns false instead of
    // throwing ActivityNotFoundException.
    val isPossible = activityIntent?.resolveActivity(packageManager) != null
    if (isPossible) {
        if (forResult) {
            // onActivityResult is only called for a requestCode of 0 or more, so the -1 default
            // returns no result.
            startActivityForResult(activityIntent, requestCode)
        } else {
            startActivity(activityIntent)
        }
    }
    return isPossible
}
