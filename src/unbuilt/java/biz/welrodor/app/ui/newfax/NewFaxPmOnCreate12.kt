/*
 * For a given document list, runs the limits check on the presenter's interactor. It maps each
 * resulting status, together with the captured documents, into a pair of status and Boolean
 * through NewFaxPmOnCreate12Lambda.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor
import biz.welrodor.app.ui.newfax.document.DocumentUI
import io.reactivex.ObservableSource

internal class NewFaxPmOnCreate12(private val pm: NewFaxPm) :
    (List<DocumentUI>) -> ObservableSource<out Pair<NewFaxLimitsInteractor.LimitsViolationStatus, Boolean>> by { documents ->
    pm.newFaxLimitsInteractor.checkLimitsViolation()
        .map(NewFaxPmOnCreate12Lambda(documents) as (NewFaxLimitsInteractor.LimitsViolationStatus) -> Pair<NewFaxLimitsInteractor.LimitsViolationStatus, Boolean>)
}
