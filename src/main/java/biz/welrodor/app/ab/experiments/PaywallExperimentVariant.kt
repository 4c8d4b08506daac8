/*
 * Maps each paywall variant to the string used as its experiment value.
 */
package biz.welrodor.app.ab.experiments

enum class PaywallExperimentVariant(val experimentName: String) {
    OLD_DESIGN("old_design"), NEW_WITH_BUTTON("new_with_button"),
    NEW_WITH_FEATURES("new_with_features")
}
