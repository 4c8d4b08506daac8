package biz.welrodor.app.ui.common

import android.os.Bundle
import android.view.View
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.LoaderScreenPm.LoadingState
import biz.welrodor.app.ui.placeholder.PlaceholderView
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

/**
 * Base of the screens that load their content: the layout's placeholderView shows the progress
 * while loading, a message when there is nothing to show, and an error with a repeat button,
 * and hides itself once the data is there.
 */
abstract class LoaderScreen<PM : LoaderScreenPm>(args: Bundle? = null) : Screen<PM>(args) {

    override fun onBindPresentationModel(view: View, pm: PM) {
        super.onBindPresentationModel(view, pm)
        val placeholderView = view.findViewById<PlaceholderView>(R.id.placeholderView)
        // Each loading state maps to exactly one placeholder state, and LOADED_DATA hides it.
        pm.loadingState bindTo { loadingState ->
            when (loadingState) {
                LoadingState.LOADING -> placeholderView.showProgress()
                LoadingState.LOADED_DATA -> placeholderView.hidePlaceholder()
                LoadingState.LOADED_NO_DATA -> showNoData(placeholderView)
                LoadingState.LOADED_ERROR -> placeholderView.showNoInternetConnectionPlaceholder(View.OnClickListener {
                    // The repeat button only reports the click; the model decides what to load
                    // again.
                    Unit passTo pm.repeatClicks
                })
            }
        }
    }

    /**
     * Shows that there is nothing to show; a screen can say more about why.
     */
    open fun showNoData(placeholderView: PlaceholderView) {
        placeholderView.showNoDataPlaceholder()
    }
}
