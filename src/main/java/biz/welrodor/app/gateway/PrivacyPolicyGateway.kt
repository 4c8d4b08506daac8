/*
 * Exposes a fixed privacy policy page address through a read-only property.
 */
package biz.welrodor.app.gateway

class PrivacyPolicyGateway {
    val privacyPolicy: String
        get() = PRIVACY_POLICY_URL

    companion object {
        const val PRIVACY_POLICY_URL = "https://vendor.example/info/privacy.html"
    }
}
