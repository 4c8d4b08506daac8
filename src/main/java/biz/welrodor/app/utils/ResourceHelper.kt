/*
 * Wraps an Android Context so that classes such as ErrorHelper can read strings, plurals,
 * dimensions, drawables, the locale and asset fonts without holding the context.
 */
package biz.welrodor.app.utils

import android.content.Context
import android.os.Build
import androidx.annotation.ArrayRes
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class ResourceHelper(private val context: Context) {

    fun getDimensionPixelOffset(dimenRes: Int): Int {
        return context.resources.getDimensionPixelOffset(dimenRes)
    }

    fun getDrawable(drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    @Suppress("DEPRECATION")
    fun getLocale(): Locale {
        // From API 24 the configuration holds a locale list, and index 0 is the primary locale.
        // Older versions expose only the single deprecated field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    fun getString(stringRes: Int): String {
        return context.getString(stringRes)
    }

    fun getString(stringRes: Int, vararg formatArgs: Any): String {
        return context.getString(stringRes, *formatArgs)
    }

    /**
     * The quantity only selects the plural form. To show the number, it must also be passed in
     * formatArgs.
     */
    fun getStringForPlural(stringRes: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(stringRes, quantity, *formatArgs)
    }

    fun getStringsList(@ArrayRes arrayRes: Int): List<String> {
        return context.resources.getStringArray(arrayRes).toList()
    }

    @Throws(IOException::class)
    fun openFont(stringRes: Int): InputStream {
        // The string resource gives the asset path. A missing file throws IOException.
        return context.assets.open(context.getString(stringRes))
    }

    fun getDrawableResourceId(name: String): Int {
        // Looks up a drawable by name in this app's package and returns 0 when none matches.
        return context.resources.getIdentifier(name, DRAWABLE_DEF_TYPE, context.packageName)
    }

    companion object {
        const val DRAWABLE_DEF_TYPE = "drawable"
    }
}
