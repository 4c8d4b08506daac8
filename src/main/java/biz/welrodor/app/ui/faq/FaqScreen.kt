/*
 * Shows the FAQ as a web-view screen under the FAQ title, taking its FaqPm presentation model from
 * the Koin container.
 */
package biz.welrodor.app.ui.faq

import biz.welrodor.app.R
import biz.welrodor.app.ui.simplewebview.SimpleWebViewPm
import biz.welrodor.app.ui.simplewebview.SimpleWebViewScreen

import org.koin.java.KoinJavaComponent

class FaqScreen : SimpleWebViewScreen() {

    override val titleResId: Int = R.string.faq_title

    override fun providePresentationModel(): SimpleWebViewPm {
        return KoinJavaComponent.get(FaqPm::class.java)
    }
}
