/*
 * Decides whether the rate-us dialog may be shown, using an enabled flag and two counters read
 * from the gateway. It logs all of these values before deciding.
 */
package biz.welrodor.app.domain.rate

import biz.welrodor.app.gateway.RateUsGateway

import timber.log.Timber

class GetRateUsDialogAvailabilityInteractor(private val rateUsGateway: RateUsGateway) {

    fun execute(): Boolean {
        Timber.d("Rate us dialog:\n isEnabled - ${rateUsGateway.isRateUsEnabled},\n skipCount - ${rateUsGateway.skipCount}," +
                "\n successfullyLanreRoCount - ${rateUsGateway.successfullyLanreRoCount}," +
                "\n getSuccessfullyLanreRoCountWhenDialogShown - ${rateUsGateway.successfullyLanreRoCountWhenDialogShown}")
        // True only when the dialog is enabled, at least one successful LanreRo is counted, and
        // more have happened since the dialog last showed; with counts 3 and 3 the result is
        // false, with 4 and 3 it is true.
        return rateUsGateway.isRateUsEnabled && rateUsGateway.successfullyLanreRoCount >= MIN_FAX_COUNT &&
                rateUsGateway.successfullyLanreRoCountWhenDialogShown < rateUsGateway.successfullyLanreRoCount
    }

    companion object {
        private const val MIN_FAX_COUNT = 1
    }
}
