/*
 * Screen that shows a zoomable image loaded from a URL and framed by BorderTransformation, with a
 * progress bar, error text and an optional edit button. newInstance stores the URL and the edit
 * flag in the arguments Bundle, the fields read them back, and the flag goes to the presentation
 * model through Koin. Glide's load callbacks push SUCCESS or ERROR into the model's imageLoading
 * action. The model's states are bound back to the views' visibility.
 */
package biz.welrodor.app.ui.preview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import biz.welrodor.app.R
import biz.welrodor.app.extension.color
import biz.welrodor.app.ui.common.Screen
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding2.view.visibility
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class PreviewImageScreen(
    args: Bundle
) : Screen<PreviewImagePm>(args) {

    private val url = args.getString(ARG_PHOTO_URL)
    private val isEditButtonVisible = args.getBoolean(ARG_IS_EDIT_BUTTON_VISIBLE)

    companion object {
        private const val MINIMUM_SCALE = 0.8f

        private const val ARG_PHOTO_URL = "arg_photo_url"
        private const val ARG_IS_EDIT_BUTTON_VISIBLE = "arg_is_edit_button_visible"

        fun newInstance(url: String, editOptionBundle: EditOptionBundle) =
            PreviewImageScreen(
                Bundle().apply {
                    putString(ARG_PHOTO_URL, url)
                    putBoolean(ARG_IS_EDIT_BUTTON_VISIBLE, editOptionBundle.isEditButtonVisible)
                }
            )
    }

    override val screenLayout = R.layout.screen_preview_image

    override fun onInitView(view: View, savedViewState: Bundle?) {
        super.onInitView(view, savedViewState)

        val previewImageView: PhotoView = view.findViewById(R.id.previewImage)
        // The pinch-zoom lower bound of 0.8 is also used as the starting scale once the image is
        // ready.
        previewImageView.minimumScale = MINIMUM_SCALE

        // This dimension is passed to BorderTransformation as its border width in pixels.
        val photoPreviewSizeIncludingBorder =
            previewImageView.context.resources.getDimensionPixelOffset(R.dimen.preview_border_width)

        val borderColor = previewImageView.context.resources.color(R.color.black_translucent_12)

        // This target passes only SUCCESS and ERROR, so the progress bar stays shown by its
        // initial true state until one of them arrives.
        val target = object : DrawableImageViewTarget(previewImageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)

                PreviewImagePm.ImageLoadingStatus.ERROR.passTo(presentationModel.imageLoading)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)

                PreviewImagePm.ImageLoadingStatus.SUCCESS.passTo(presentationModel.imageLoading)

                // Sets the zoom to MINIMUM_SCALE, so every loaded image opens slightly zoomed out
                // at 0.8.
                previewImageView.apply { setScale(MINIMUM_SCALE) }
            }
        }
        Glide.with(previewImageView.context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    BorderTransformation(photoPreviewSizeIncludingBorder, borderColor)
                )
            )
            .into(target)

        target.waitForLayout()

        view.findViewById<MaterialButton>(R.id.editPageButton)
            .setOnClickListener { Unit.passTo(presentationModel.editButtonClick) }
    }

    override fun onBindPresentationModel(view: View, pm: PreviewImagePm) {
        pm.progressBarVisibility.bindTo(view.findViewById<ProgressBar>(R.id.progressBar).visibility())

        pm.errorVisibility.bindTo(view.findViewById<MaterialTextView>(R.id.errorMessage).visibility())

        pm.editButtonVisibility.bindTo(view.findViewById<MaterialButton>(R.id.editPageButton).visibility())
    }

    override fun providePresentationModel(): PreviewImagePm =
        KoinJavaComponent.get(PreviewImagePm::class.java, parameters = { parametersOf(isEditButtonVisible) })
}
