/*
 * Pairs a limits-violation status with a flag that is true when the document list held since
 * construction has any entries.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.NewFaxLimitsInteractor.LimitsViolationStatus
import biz.welrodor.app.ui.newfax.document.DocumentUI

private class LimitsViolationPair(
    private val documents: List<DocumentUI>
) : (LimitsViolationStatus) -> Pair<LimitsViolationStatus, Boolean> {

    /**
     * The list is fixed at construction, so an empty list gives (status, false) for every status.
     */
    override fun invoke(status: LimitsViolationStatus) = status to documents.isNotEmpty()
}
