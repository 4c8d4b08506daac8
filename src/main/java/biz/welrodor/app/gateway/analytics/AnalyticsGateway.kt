/*
 * Declares one method per user or app event that the app reports to analytics, plus the purchase
 * flow and result enums those events carry. The methods marked @Throws(JSONException) expose that
 * checked exception in their Java signatures, so Java callers must handle it; the others declare
 * nothing. Every method returns Unit, so callers learn nothing back about delivery.
 */
package biz.welrodor.app.gateway.analytics

import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.rate.RateUsDialogParams
import org.json.JSONException

interface AnalyticsGateway {
  @Throws(JSONException::class)
  fun launched(firstTime: Boolean, reactivated: Boolean)

  @Throws(JSONException::class)
  fun addDocumentClicked(documentSource: DocumentSource)

  fun documentImported(extension: String, documentSource: DocumentSource)

  fun documentProcessed(
    extension: String,
    pagesCount: Int,
    size: Long,
  )

  @Throws(JSONException::class)
  fun sendFaxClicked(
    country: Country,
    pagesCount: Int,
    documentsCount: Int,
    numberFromAddressBook: Boolean,
  )

  @Throws(JSONException::class)
  fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int)

  @Throws(JSONException::class)
  fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int)

  fun openPreviewClicked(pagesCount: Int, documentsCount: Int)

  @Throws(JSONException::class)
  fun buyCreditsClicked(flow: BuyFlow, creditsToBuy: Int)

  fun purchaseCompleted(
    flow: BuyFlow,
    creditsPack: CreditsPack,
    result: BuyResult,
  )

  fun invalidCurrencyCode()

  /**
   * errorCode is passed through as an Int and is not interpreted here.
   */
  fun playMarketUnavailable(errorCode: Int)

  /**
   * The five rate-us dialog events share one signature: the dialog parameters plus publicId and
   * experimentName, which any implementation receives unchanged.
   */
  @Throws(JSONException::class)
  fun showedRateDialog(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String)
  @Throws(JSONException::class)
  fun clickedLaterButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String)
  @Throws(JSONException::class)
  fun clickedNoThanksButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String)
  @Throws(JSONException::class)
  fun clickedRateNowButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String)
  @Throws(JSONException::class)
  fun rateUsDialogCanceled(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String)

  /**
   * Which purchase screen a credits purchase started from; both buyCreditsClicked and
   * purchaseCompleted take it.
   */
  enum class BuyFlow {
    MAIN,
    INFO,
  }

  /**
   * Outcome of a purchase as reported through purchaseCompleted.
   */
  enum class BuyResult {
    DONE,
    FAILED,
    CANCELLED,
  }
}
