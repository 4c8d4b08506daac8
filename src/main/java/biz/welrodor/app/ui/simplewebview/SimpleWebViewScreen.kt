package biz.welrodor.app.ui.simplewebview

import android.view.View
import android.webkit.WebView
import biz.welrodor.app.R
import biz.welrodor.app.ui.common.Screen
import com.google.android.material.appbar.MaterialToolbar
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

/**
 * A screen that shows its presentation model's web page under a toolbar with a title and a back
 * button.
 */
abstract class SimpleWebViewScreen : Screen<SimpleWebViewPm>() {

    /**
     * String resource of the toolbar title, given by each subclass.
     */
    abstract val titleResId: Int

    override val screenLayout = R.layout.screen_simple_webview

    override fun onBindPresentationModel(view: View, pm: SimpleWebViewPm) {
        super.onBindPresentationModel(view, pm)
        view.findViewById<MaterialToolbar>(R.id.toolbar).apply {
            setTitle(titleResId)
            setNavigationOnClickListener { Unit passTo pm.backAction }
        }
        // Loads the page each time url gives a value, including when the view binds again.
        pm.url bindTo { view.findViewById<WebView>(R.id.webView).loadUrl(it) }
    }
}
