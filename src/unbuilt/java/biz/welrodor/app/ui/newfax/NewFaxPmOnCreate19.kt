/*
 * Refines an enabled flag by querying the limits interactor. The result stays true only if the
 * flag was already true and the limits are not violated.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor
import io.reactivex.ObservableSource

internal class NewFaxPmOnCreate19(private val pm: NewFaxPm) :
    (Boolean) -> ObservableSource<out Boolean> by { enabledFromPreviousConditions ->
        pm.newFaxLimitsInteractor.checkLimitsViolation()
            .map(NewFaxPmOnCreate19Status(enabledFromPreviousConditions) as (NewFaxLimitsInteractor.LimitsViolationStatus) -> Boolean)
            .onErrorReturnItem(false)
    }
