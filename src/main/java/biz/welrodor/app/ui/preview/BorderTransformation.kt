/*
 * A Glide bitmap transformation that centre-crops an image to the requested size and then frames
 * it with a stroked rectangle of the configured width and colour. transform makes the cropped
 * copy, and addBorderToBitmap draws that copy onto a larger bitmap with the frame. The
 * intermediate copy then goes back to the pool.
 */
package biz.welrodor.app.ui.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class BorderTransformation(
    private val borderWidth: Int = DEFAULT_BORDER_WIDTH, private val borderColor: Int = DEFAULT_BORDER_COLOR
) : BitmapTransformation() {

    private val paint = Paint().apply {
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth.toFloat()
        isAntiAlias = true
    }

    /**
     * The output is borderWidth larger in each dimension, with the image placed borderWidth/2 in
     * from each edge. The stroke is centred on the canvas edge, so half of it falls outside.
     * Example: a 100x100 image with width 4 gives a 104x104 bitmap with the image at 2..102, and a
     * visible 2-pixel frame at 0..2 and 102..104 fills the margin without covering the image.
     */
    private fun addBorderToBitmap(srcBitmap: Bitmap, borderWidth: Int): Bitmap =
        Bitmap.createBitmap(srcBitmap.width + borderWidth, srcBitmap.height + borderWidth, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                drawBitmap(srcBitmap, borderWidth / 2f, borderWidth / 2f, null)

                drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            }
        }

    override fun equals(other: Any?): Boolean = other is BorderTransformation

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

        val bordered = addBorderToBitmap(bitmap, borderWidth)

        // The centre-cropped copy goes back to the pool because the new bitmap replaces it; the
        // input itself is still owned by Glide.
        if (bitmap !== toTransform) pool.put(bitmap)

        return bordered
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Glide's disk cache key gets the fixed ID bytes from this transformation, and those bytes
        // include VERSION.
        messageDigest.update(ID_BYTES)
    }

    override fun hashCode(): Int = 811317690

    companion object {
        private const val VERSION = 1

        private const val ID = "com.bumptech.glide.load.resource.bitmap.BorderTransform.$VERSION"

        private val ID_BYTES = ID.toByteArray(Key.CHARSET)

        private const val DEFAULT_BORDER_WIDTH = 4

        private const val DEFAULT_BORDER_COLOR = Color.GRAY
    }
}
