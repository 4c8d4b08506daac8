package biz.welrodor.app.gateway.image_crop

import biz.welrodor.app.utils_legacy.data.CroppedImage
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Hands the pictures taken for the fax on to it.
 */
class CroppedImageGateway {

    /**
     * A PublishRelay holds nothing, so an image cropped while no one observes is lost.
     */
    private val croppedImages = PublishRelay.create<CroppedImage>()

    val observeCroppedImage: Observable<CroppedImage> = croppedImages.hide()

    fun imageCropped(image: CroppedImage) = croppedImages.accept(image)
}
