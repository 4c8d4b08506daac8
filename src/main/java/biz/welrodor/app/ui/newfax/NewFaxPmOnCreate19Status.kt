/*
 * Combines an earlier enabled flag with a limits status: true only when the flag is set and the
 * status is NotViolated.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor

internal class NewFaxPmOnCreate19Status(private val enabledFromPreviousConditions: Boolean) :
    (NewFaxLimitsInteractor.LimitsViolationStatus) -> Boolean by {
        enabledFromPreviousConditions && it is NewFaxLimitsInteractor.LimitsViolationStatus.NotViolated
    }
