/*
 * Implements every analytics event as an empty body, so nothing is recorded, sent or thrown.
 * Because the class declares no @Throws on its overrides, Java code holding this type directly
 * need not catch JSONException. It can be passed anywhere an AnalyticsGateway is taken, including
 * in place of AnalyticsGatewayImpl.
 */
package biz.welrodor.app.gateway.analytics

import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyFlow
import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyResult
import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.rate.RateUsDialogParams

/**
 * Holds no state and ignores every argument, so the same instance can be shared freely.
 */
class AnalyticsTestGateway : AnalyticsGateway {

  override fun launched(firstTime: Boolean, reactivated: Boolean) {}

  override fun addDocumentClicked(documentSource: DocumentSource) {}

  override fun documentImported(extension: String, documentSource: DocumentSource) {}

  override fun documentProcessed(extension: String, pagesCount: Int, size: Long) {}

  override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean) {}

  override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) {}

  override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) {}

  override fun openPreviewClicked(pagesCount: Int, documentsCount: Int) {}

  override fun buyCreditsClicked(flow: BuyFlow, creditsToBuy: Int) {}

  /**
   * creditsPack and result are ignored, so purchases report nothing here regardless of outcome.
   */
  override fun purchaseCompleted(flow: BuyFlow, creditsPack: CreditsPack, result: BuyResult) {}

  override fun invalidCurrencyCode() {}

  override fun playMarketUnavailable(errorCode: Int) {}

  override fun showedRateDialog(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {}

  override fun clickedLaterButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {}

  override fun clickedNoThanksButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {}

  override fun clickedRateNowButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {}

  /**
   * Like the other rate-us events, this ignores publicId and experimentName entirely.
   */
  override fun rateUsDialogCanceled(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {}
}
