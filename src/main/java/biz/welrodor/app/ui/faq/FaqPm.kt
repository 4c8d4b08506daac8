package biz.welrodor.app.ui.faq

import biz.welrodor.app.gateway.FaqGateway
import biz.welrodor.app.ui.simplewebview.SimpleWebViewPm

/**
 * The FAQ page.
 */
class FaqPm(faqGateway: FaqGateway) : SimpleWebViewPm(faqGateway.faqUrl)
