/*
 * Successful bitmap result that holds the decoded, non-null Bitmap.
 */
package app.viewer.state

import android.graphics.Bitmap

data class Success(
    val bitmap: Bitmap
) : BitmapResult()
