/*
 * Exposes a fixed FAQ page address through a read-only property.
 */
package biz.welrodor.app.gateway

class FaqGateway {
    val faqUrl: String
        get() = FAQ_URL

    companion object {
        const val FAQ_URL = "https://vendor.example/info/faq.html"
    }


}
