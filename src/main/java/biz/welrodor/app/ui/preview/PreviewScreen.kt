/*
 * Shows a swipeable pager of preview images, one child router per page, with a toolbar and a "page
 * of total" counter. Each page swipe is passed to the presentation model's pageSelectedAction, and
 * its currentPagePosition state comes back through onBindPresentationModel to redraw the counter.
 * The start page is read from the bundle twice: once for the pager's first item and once to seed
 * the presentation model through Koin. newInstance writes the three keys that the constructor
 * reads.
 */
package biz.welrodor.app.ui.preview

import android.os.Bundle
import android.view.View
import android.support.v4.view.ViewPager
import biz.welrodor.app.R
import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.extension.setRoot
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.ui.common.components.FixedViewPager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.ArrayList

class PreviewScreen(args: Bundle) : Screen<PreviewPm>(args) {

    /**
     * A missing list becomes empty, so getCount returns 0 and no page is built.
     */
    private val previews = args.getParcelableArrayList<PreviewsData>(ARG_PREVIEWS) ?: emptyList()
    private val startPage = args.getInt(ARG_PAGE)
    /**
     * A screen opened without a source falls back to OTHER, which keeps the edit button hidden.
     */
    private val openedFrom = args.getParcelable<Source>(ARG_OPENED_FROM) ?: Source.OTHER

    override val screenLayout: Int = R.layout.screen_preview

    /**
     * Position is checked first, so previews is only ever indexed at 0 here.
     */
    private fun isCoverPage(position: Int) =
            position == 0 && previews[position].source == DocumentSource.COVER_PAGE

    /**
     * Example: page 0 with a COVER_PAGE source shows the button when opened from NEW_FAX but not
     * when opened from FAX_CARD.
     */
    private fun isEditButtonVisible(position: Int) =
            isCoverPage(position) && openedFrom.isSourceBeforeSending()

    override fun onInitView(view: View, savedViewState: Bundle?) {
        super.onInitView(view, savedViewState)

        view.findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setTitle(R.string.preview_title)
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener { Unit passTo presentationModel.backAction }
        }

        view.findViewById<FixedViewPager>(R.id.viewPagerPreview).apply {
            adapter = previewAdapter
            currentItem = startPage
            // The listener is added after currentItem is set, so the start page is not reported;
            // the presentation model already starts on it.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = Unit

                override fun onPageSelected(position: Int) {
                    position passTo presentationModel.pageSelectedAction
                }

                override fun onPageScrollStateChanged(p0: Int) = Unit

            })
        }
    }

    /**
     * Property initializers run at construction, so this adapter exists before onInitView assigns
     * it.
     */
    private val previewAdapter = object : RouterPagerAdapter(this) {

        override fun configureRouter(router: Router, position: Int) {
            // A router that already has a root, such as one restored from saved state, keeps its
            // screen instead of getting a new one.
            if (!router.hasRootController()) {
                router.setRoot(
                        PreviewImageScreen.newInstance(previews[position].url,
                                EditOptionBundle(isEditButtonVisible = isEditButtonVisible(position)))
                )
            }
        }

        override fun getCount(): Int = previews.size
    }


    override fun onBindPresentationModel(view: View, pm: PreviewPm) {
        pm.currentPagePosition bindTo { position ->
            val textView = view.findViewById<MaterialTextView>(R.id.positionText)
            // Positions are zero-based: index 2 of 5 previews is shown as 3 of 5.
            textView.text = textView.context.getString(R.string.preview_viewpager_page,
                    position + 1, previews.size)
        }
    }

    override fun providePresentationModel(): PreviewPm =
            KoinJavaComponent.get(PreviewPm::class.java, parameters = { parametersOf(args.getInt(ARG_PAGE)) })


    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun newInstance(previews: List<PreviewsData>, position: Int, source: Source) =
                PreviewScreen(Bundle().apply {
                    // This cast throws unless the list passed in is an ArrayList at runtime.
                    putParcelableArrayList(ARG_PREVIEWS, previews as ArrayList<PreviewsData>)
                    putInt(ARG_PAGE, position)
                    putParcelable(ARG_OPENED_FROM, source)
                })


        private const val ARG_PREVIEWS = "arg_previews"
        private const val ARG_PAGE = "arg_page"
        private const val ARG_OPENED_FROM = "arg_opened_from"
    }

}
