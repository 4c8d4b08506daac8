package biz.welrodor.app.ui.main

import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.welrodor.app.R
import biz.welrodor.app.ui.info.InfoScreen
import biz.welrodor.app.ui.main.OnScreenStateChangedListener.ScreenState
import biz.welrodor.app.ui.newfax.NewFaxScreen
import biz.welrodor.app.ui.sent_faxes_list.LanreRoScreen
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The app's root screen: the tab screens in a pager, picked with the bottom navigation. A tab that
 * listens is told when it is selected and when it is left.
 */
class PrimaryScreen : Controller() {

    /**
     * Pager position is the index in this list. The Int is the bottom navigation item id. Each
     * lambda builds its screen only when the pager first sets up that page.
     */
    private val tabs: List<Pair<Int, () -> Controller>> = listOf(
        R.id.menuButtonNewFax to { NewFaxScreen() },
        R.id.menuButtonLanreRo to { LanreRoScreen() },
        R.id.menuButtonInfo to { InfoScreen() }
    )

    private val adapter = object : RouterPagerAdapter(this) {
        override fun configureRouter(router: Router, position: Int) {
            // A router restored with its backstack already has a root, so each tab's screen is
            // made only once.
            if (!router.hasRootController()) {
                router.setRoot(RouterTransaction.with(tabs[position].second()))
                // The pager makes the tabs after the primary screen is attached, so the selected
                // one learns here that it is selected.
                if (position == selectedTab) {
                    (router.backstack.first().controller() as? OnScreenStateChangedListener)?.onStateChanged(ScreenState.SELECTED)
                }
            }
        }

        override fun getCount() = tabs.size
    }

    /**
     * Position in the tab list, so the first tab is shown at start.
     */
    private var selectedTab = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.screen_primary, container, false)
        val pager = view.findViewById<ViewPager>(R.id.viewPagerPrimary)
        val navigation = view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Keeps every tab's page alive, so tab() keeps finding each screen once made, and a tab
        // keeps its state when left.
        pager.offscreenPageLimit = tabs.size
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The old tab is told before selectedTab moves, so NOT_SELECTED always reaches the
                // previous tab before SELECTED reaches the new one.
                tabScreen(selectedTab)?.onStateChanged(ScreenState.NOT_SELECTED)
                selectedTab = position
                // This also fires the navigation listener, which sets the pager to this same
                // position.
                navigation.selectedItemId = tabs[position].first
                tabScreen(position)?.onStateChanged(ScreenState.SELECTED)
            }
        })
        navigation.setOnNavigationItemSelectedListener { item ->
            pager.currentItem = tabs.indexOfFirst { it.first == item.itemId }
            true
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Re-sent on every attach, such as coming back to this screen. A tab not yet made learns
        // it in configureRouter instead.
        tabScreen(selectedTab)?.onStateChanged(ScreenState.SELECTED)
    }

    /**
     * Shows the tab of the given menu item; a menu item with no tab changes nothing.
     */
    fun selectTab(menuItemId: Int) {
        val position = tabs.indexOfFirst { it.first == menuItemId }
        if (position < 0) return
        // Before the view exists this does nothing, and selectedTab stays as it was.
        view?.findViewById<ViewPager>(R.id.viewPagerPrimary)?.currentItem = position
    }

    /**
     * The screen of the tab of the given menu item, once the pager has made it.
     */
    fun tab(menuItemId: Int): Controller? = adapter.getRouter(tabs.indexOfFirst { it.first == menuItemId })
        ?.backstack?.firstOrNull()?.controller()

    /**
     * Position must be within the tab list. Null when the tab is not made yet or does not listen.
     */
    private fun tabScreen(position: Int) = tab(tabs[position].first) as? OnScreenStateChangedListener
}
