/*
 * Shows the list of sent faxes, with a search field, a filter dialog, a removable filter chip,
 * pull-to-refresh and a dismissible badge, and connects all of them to a LanreRoPm presentation
 * model. User actions flow into the model through passTo and view clicks bound to its actions, and
 * the model's states flow back through bindTo into the RecyclerView, the toolbar widgets and the
 * placeholder. Bindings are set up in onBindPresentationModel, while onInitView configures the
 * list, the swipe listener and the dismiss button once. Activity resume and pause, screen state
 * changes and filter dialog results are also forwarded to the model as plain values.
 */
package biz.welrodor.app.ui.sent_faxes_list

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.BaseListAdapter
import biz.welrodor.app.ui.common.LoaderScreen
import biz.welrodor.app.ui.common.LoaderScreenPm.LoadingState
import biz.welrodor.app.ui.common.SimpleDialog
import biz.welrodor.app.ui.common.SkipLastItemDividerItemDecoration
import biz.welrodor.app.extension.hideKeyboard
import biz.welrodor.app.ui.main.ForceUpdateScreen
import biz.welrodor.app.ui.main.OnScreenStateChangedListener
import biz.welrodor.app.ui.placeholder.PlaceholderView
import biz.welrodor.app.ui.sent_faxes_list.filter.FaxesFilterDialog
import biz.welrodor.app.ui.sent_faxes_list.filter.FaxesFilterType
import biz.welrodor.app.extension.showKeyboard
import biz.welrodor.app.extension.visible
import biz.welrodor.app.system.ResourceHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.visibility
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import me.dmdev.rxpm.widget.bindTo
import faxes.SentFax as LanreRo
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Used both as the dialog's own tag argument and as the tag it is shown under by the router.
 */
private const val FILTER_SENT_FAXES_DIALOG_TAG = "filter_sent_faxes_dialog_tag"

class LanreRoScreen : LoaderScreen<LanreRoPm>(),
    ForceUpdateScreen,
    OnScreenStateChangedListener,
    SimpleDialog.ResponseListener,
    FaxesFilterDialog.OnFilterChangeListener {

    /**
     * Fetched from Koin when the screen is constructed, so it is ready before the adapter field
     * below is built with it.
     */
    private val resourceHelper: ResourceHelper = KoinJavaComponent.get(ResourceHelper::class.java)
    override val screenLayout: Int = R.layout.screen_sent_faxes
    /**
     * The lambdas read presentationModel only when a row is clicked, not when the adapter is
     * built, so the adapter can exist before the model is bound.
     */
    private val faxesAdapter: LanreRoAdapter = LanreRoAdapter(resourceHelper,
        { item -> item passTo presentationModel.solriVikClick },
        { item -> item passTo presentationModel.resentFaxAction })

    /**
     * Both checks use full equality, so a fax whose fields changed is never treated as the same
     * item with new contents.
     */
    private val diffItemsCallback = object : BaseListAdapter.DiffItemsCallback<LanreRo> {
        override fun areItemsTheSame(oldItem: LanreRo, newItem: LanreRo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LanreRo, newItem: LanreRo): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Calls super first so the base loader bindings exist before this screen adds its own.
     */
    override fun onBindPresentationModel(view: View, pm: LanreRoPm) {
        super.onBindPresentationModel(view, pm)
        pm.searchQuery bindTo view.findViewById<TextInputEditText>(R.id.searchQuery)
        pm.scrollToTop bindTo {
            view.findViewById<RecyclerView>(R.id.lanreRoRecyclerView).scrollToPosition(0)
        }

        // Each new list jumps back to the first row, so the user sees the top of fresh search or
        // filter results.
        pm.itemsForUi bindTo { items ->
            faxesAdapter.updateItems(items, diffItemsCallback)
            view.findViewById<RecyclerView>(R.id.lanreRoRecyclerView).scrollToPosition(0)
        }
        pm.refreshVisibility bindTo {
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it
        }
        // The model's boolean drives the badge layout's visibility through the RxBinding
        // visibility consumer.
        pm.shouldShowFaxCardBadge bindTo view.findViewById<View>(R.id.layout_faxcard_badge).visibility()
        // The list is shown only for LOADED_DATA; both the empty and error states hide it so the
        // placeholder behind it can be seen.
        pm.loadingState bindTo { loadingState ->
            when (loadingState) {
                LoadingState.LOADED_DATA -> {
                    view.findViewById<RecyclerView>(R.id.lanreRoRecyclerView).visibility = View.VISIBLE
                }
                LoadingState.LOADED_NO_DATA -> {
                    view.findViewById<RecyclerView>(R.id.lanreRoRecyclerView).visibility = View.GONE
                }
                LoadingState.LOADED_ERROR -> {
                    view.findViewById<RecyclerView>(R.id.lanreRoRecyclerView).visibility = View.GONE
                }
                // While loading, the list stays as the last state left it.
                LoadingState.LOADING -> Unit
            }
        }

        handleSearchActions(view, pm)
        handleChips(view, pm)
        handleFilter(view, pm)

        // This second subscription to filterChipsState only swaps the filter icon; any filter
        // other than ALL gets the secondary-colored icon, ALL gets the white one.
        pm.filterChipsState bindTo { state ->
            if (state != FaxesFilterType.ALL) {
                view.findViewById<ImageView>(R.id.filterButton)
                    .setImageDrawable(resourceHelper.getDrawable(R.drawable.ic_filter_secondary_24dp))
            } else {
                view.findViewById<ImageView>(R.id.filterButton)
                    .setImageDrawable(resourceHelper.getDrawable(R.drawable.ic_filter_white_24dp))
            }
        }
    }

    /**
     * Wires the single chip that reflects the active filter; tapping the chip body and tapping its
     * close icon both clear the filter in the same way.
     */
    private fun handleChips(
        root: View,
        pm: LanreRoPm
    ) {
        // Keeps the chip's visibility and label in step with every filter emitted by the model.
        pm.filterChipsState bindTo { showFilterIfNeeded(root, it) }
        root.findViewById<Chip>(R.id.chip).setOnClickListener { setNewFilter(it, pm) }
        root.findViewById<Chip>(R.id.chip)
            .setOnCloseIconClickListener { setNewFilter(it, pm) }
    }

    /**
     * Filter button clicks go to the model, which decides when to emit showFilterDialog with the
     * filter to preselect.
     */
    private fun handleFilter(root: View, pm: LanreRoPm) {
        root.findViewById<ImageView>(R.id.filterButton).clicks() bindTo pm.filterItemClicks
        // This screen is passed as the dialog's listener, so the choice comes back through
        // onFilterChanged.
        pm.showFilterDialog bindTo { currentFilter ->
            FaxesFilterDialog.newInstance(
                FILTER_SENT_FAXES_DIALOG_TAG, this,
                currentFilter
            )
                .showDialog(router, FILTER_SENT_FAXES_DIALOG_TAG)
        }
    }

    // Clears the chip filter and hides the clicked chip.
    private fun setNewFilter(
        chipView: View,
        pm: LanreRoPm
    ) {
        Unit passTo pm.removeFilterChips
        chipView.visibility = View.GONE
    }

    /**
     * For example, a filter other than ALL shows the chip labeled with that filter's textId
     * string, while ALL hides it.
     */
    private fun showFilterIfNeeded(root: View, filter: FaxesFilterType) {
        if (filter == FaxesFilterType.ALL) {
            root.findViewById<Chip>(R.id.chip).visibility = View.GONE
        } else {
            root.findViewById<Chip>(R.id.chip).visibility = View.VISIBLE
            root.findViewById<Chip>(R.id.chip).text = resourceHelper.getString(filter.textId)
        }
    }

    /**
     * Toggles the toolbar between title mode and search mode; any mode other than SEARCH_OPENED is
     * treated as closed.
     */
    private fun handleSearchActions(root: View, pm: LanreRoPm) {
        pm.mode bindTo {
            if (it == SearchMode.SEARCH_OPENED) {
                root.findViewById<MaterialTextView>(R.id.toolbarTitle).visible(false)
                root.findViewById<TextInputEditText>(R.id.searchQuery).visible(true)
                // The keyboard opens only after the field is made visible, so focus lands on a
                // shown view.
                root.findViewById<TextInputEditText>(R.id.searchQuery).showKeyboard()
                root.findViewById<ImageView>(R.id.searchButton).visible(false)
                root.findViewById<ImageView>(R.id.filterButton).visible(false)
                root.findViewById<ImageView>(R.id.clearButton).visible(true)
                root.findViewById<ImageView>(R.id.navButton).visible(true)
            } else {
                root.findViewById<MaterialTextView>(R.id.toolbarTitle).visible(true)
                root.findViewById<TextInputEditText>(R.id.searchQuery).visible(false)
                // Hiding the keyboard on close stops it from staying up over the list after search
                // ends.
                root.findViewById<TextInputEditText>(R.id.searchQuery).hideKeyboard()
                root.findViewById<ImageView>(R.id.searchButton).visible(true)
                root.findViewById<ImageView>(R.id.filterButton).visible(true)
                root.findViewById<ImageView>(R.id.clearButton).visible(false)
                root.findViewById<ImageView>(R.id.navButton).visible(false)
            }
        }
        root.findViewById<MaterialTextView>(R.id.toolbarTitle).clicks() bindTo pm.toolbarTitleClicks
        root.findViewById<ImageView>(R.id.searchButton).clicks() bindTo pm.openSearchAction
        root.findViewById<ImageView>(R.id.clearButton).clicks() bindTo pm.clearAction
        root.findViewById<ImageView>(R.id.navButton).clicks() bindTo pm.backAction
    }

    /**
     * Runs view setup that does not depend on model state: swipe refresh, list layout and the
     * badge dismiss button.
     */
    override fun onInitView(view: View, savedViewState: Bundle?) {
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            Unit passTo presentationModel.refresh
        }
        view.findViewById<RecyclerView>(R.id.lanreRoRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Row changes are assumed not to change the RecyclerView's own size, which lets it
            // skip re-measuring on updates.
            setHasFixedSize(true)
            adapter = faxesAdapter
            // The divider is added only if the drawable resolves; on null the list simply has no
            // dividers.
            resourceHelper.getDrawable(R.drawable.divider_with_background_and_start_padding)
                ?.let {
                    addItemDecoration(
                        SkipLastItemDividerItemDecoration(
                            it
                        )
                    )
                }
        }
        view.findViewById<MaterialButton>(R.id.dismissButton).setOnClickListener {
            Unit passTo presentationModel.closeFaxCardBadgeClick
        }
    }

    /**
     * The model comes from Koin rather than being constructed here.
     */
    override fun providePresentationModel(): LanreRoPm = KoinJavaComponent.get(LanreRoPm::class.java)

    /**
     * A forced update from outside runs the same refresh as a pull-to-refresh.
     */
    override fun update() {
        Unit passTo presentationModel.refresh
    }

    /**
     * Picks the empty-state message according to how the list was narrowed, after the base class
     * has shown the placeholder.
     */
    override fun showNoData(placeholderView: PlaceholderView) {
        super.showNoData(placeholderView)
        Timber.d("showNoData")
        when (presentationModel.filterState.value) {
            FilterSource.NO_FILTER -> {
                placeholderView.showMessage(
                    R.drawable.ic_inbox_gray_35dp,
                    resourceHelper.getString(R.string.sent_faxes_no_data)
                )
            }
            FilterSource.TYPE_IN -> {
                placeholderView.showMessage(
                    R.drawable.ic_search_gray_35dp,
                    resourceHelper.getString(R.string.sent_faxes_no_data_after_search)
                )
            }
            // The active filter's label is lowercased with the resource locale and inserted into
            // the format string, so the message names the filter that produced no results.
            FilterSource.CHIPS -> {
                val error =
                    resourceHelper.getString(presentationModel.filterChipsState.value.textId).lowercase(
                        resourceHelper.locale
                    )
                placeholderView.showMessage(
                    R.drawable.ic_chips_gray_35dp,
                    resourceHelper.getString(R.string.sent_faxes_no_data_after_filter, error)
                )
            }
        }
    }

    /**
     * Resume and pause are sent as true and false on one stream, so the model sees the current
     * foreground state.
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        true passTo presentationModel.activityResumeChanges
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        false passTo presentationModel.activityResumeChanges
    }

    /**
     * The keyboard is hidden before super runs, while the search field is still part of the view.
     */
    override fun onDetach(view: View) {
        view.findViewById<TextInputEditText>(R.id.searchQuery).hideKeyboard()
        super.onDetach(view)
    }

    /**
     * Forwards screen state changes to the model unchanged.
     */
    override fun onStateChanged(state: OnScreenStateChangedListener.ScreenState) {
        state passTo presentationModel.screenStateChanges
    }

    /**
     * The value is the filter type chosen in the dialog, passed to the model as its picked filter
     * result.
     */
    override fun onFilterChanged(pickedServerName: FaxesFilterType) {
        pickedServerName passTo presentationModel.pickedFilterResult
    }

    override fun onSimpleDialogResponse(tag: String, isOk: Boolean) {
    }
}
