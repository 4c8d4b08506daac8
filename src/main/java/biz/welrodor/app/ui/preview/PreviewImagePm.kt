/*
 * Presentation model for the image preview. It turns each ImageLoadingStatus pushed into
 * imageLoading into three visibility states and turns edit button clicks into a navigation
 * message. All subscriptions are made in onCreate and end when the model is destroyed.
 */
package biz.welrodor.app.ui.preview

import biz.welrodor.app.navigation.OpenCoverPageScreen
import biz.welrodor.app.ui.common.ScreenPm
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

class PreviewImagePm(
    private val isEditButtonVisible: Boolean
) : ScreenPm() {

    enum class ImageLoadingStatus {
        LOADING, SUCCESS, ERROR
    }

    val progressBarVisibility = state(true)
    val errorVisibility = state(false)
    val imageLoading = action<ImageLoadingStatus>()
    val editButtonClick = action<Unit>()
    val editButtonVisibility = state(false)

    private fun handleEditButton() {

        // The edit button shows only after SUCCESS, and only if the constructor flag is true. A
        // later LOADING or ERROR hides it again.
        imageLoading.observable
            .map { it == ImageLoadingStatus.SUCCESS && isEditButtonVisible }
            .subscribe(editButtonVisibility)
            .untilDestroy()

        editButtonClick.observable
            .subscribe {
                sendNavigationMessage(OpenCoverPageScreen())
            }
            .untilDestroy()
    }

    override fun onCreate() {
        super.onCreate()

        imageLoading.observable
            .map { it == ImageLoadingStatus.LOADING }
            .subscribe(progressBarVisibility)
            .untilDestroy()

        imageLoading.observable
            .map { it == ImageLoadingStatus.ERROR }
            .subscribe(errorVisibility)
            .untilDestroy()

        handleEditButton()
    }
}
