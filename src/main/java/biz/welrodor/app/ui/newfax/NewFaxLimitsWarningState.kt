package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor

/**
 * Whether the new fax shows that it passes a limit, and which.
 */
sealed class NewFaxLimitsWarningState {
    object Invisible : NewFaxLimitsWarningState()
    /**
     * The screen maps each type to its description text.
     */
    class Visible(val type: NewFaxLimitsInteractor.LimitsType) : NewFaxLimitsWarningState()
}
