package biz.welrodor.app.domain.usecase.presentation.create

import biz.welrodor.app.interactors.cover_page.CoverPageInteractor
import biz.welrodor.app.navigation.OpenCoverPageScreen
import biz.welrodor.app.view_utils.navigation.NavigationDispatcher

/**
 * Opens the cover page editor; the cover page made there goes to the fax.
 */
class OpenCoverPageUseCase(
    private val navigationDispatcher: NavigationDispatcher,
    private val coverPageInteractor: CoverPageInteractor
) {

    /**
     * The editor is handed the CoverPageInteractor held here, not a new one.
     */
    operator fun invoke() = navigationDispatcher.navigateTo(OpenCoverPageScreen(coverPageInteractor))
}
