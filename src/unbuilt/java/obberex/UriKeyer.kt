package obberex

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * Cache key for image Uris; two requests share a cached bitmap only when their keys are equal.
 */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, request: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Include the UI mode in the key for resource Uris as we want to cache separate sets
            // of bitmaps for day and night.
            val configuration = request.context.resources.configuration
            // Only the night bits of uiMode are appended, so other uiMode changes keep the same
            // key.
            data.toString() + '-' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }

}
