/*
 * Resolves Android resources through the held Context: the current locale, drawable ids looked up
 * by name, drawables, plain or formatted strings and string arrays as lists. Each call reads
 * context.resources when it runs, so results follow the configuration in effect at that moment.
 */
package biz.welrodor.app.system

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.ArrayRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat

import java.util.Locale

class ResourceHelper constructor(private val context: Context) {

    companion object {
        const val DRAWABLE_DEF_TYPE: String = "drawable"
    }

    val locale: Locale
        get() {
            // On API 24 (N) and later the first entry of the configuration's locale list is used;
            // older versions read the single locale field.
            return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                true -> context.resources.configuration.locales[0]
                false -> context.resources.configuration.locale
            }
        }

    fun getDrawableResourceId(name: String): Int {
        // getIdentifier returns 0 when no drawable of that name exists in this package, so callers
        // should check for 0 before using the id.
        return context.resources.getIdentifier(name, DRAWABLE_DEF_TYPE, context.packageName)
    }

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(
            context,
            drawableRes
        )
    }

    fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        return context.getString(stringRes, *formatArgs)
    }

    fun getStringsList(@ArrayRes arrayRes: Int): List<String> {
        return context.resources.getStringArray(arrayRes).toList()
    }

}
