/*
 * Fans each analytics event out to three backend gateways, so callers depend on one
 * AnalyticsGateway instead of three. Every override forwards its arguments unchanged to each
 * delegate in the fixed order Firebase, AppsFlyer, Mixpanel. Because forEach stops on the first
 * exception, a delegate that throws keeps the later delegates from seeing that event, and the
 * exception reaches the caller. There is no state beyond the delegate list.
 */
package biz.welrodor.app.gateway.analytics

import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyFlow
import biz.welrodor.app.gateway.analytics.AnalyticsGateway.BuyResult
import biz.welrodor.app.domain.country.Country
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.rate.RateUsDialogParams
import org.json.JSONException

/**
 * Each constructor parameter must itself be an AnalyticsGateway, since all three go into a List of
 * that type.
 */
class AnalyticsGatewayImpl(
  firebaseAnalyticsGateway: FirebaseAnalyticsGateway,
  appsFlyerAnalyticsGateway: AppsFlyerAnalyticsGateway,
  mixpanelAnalyticsGateway: MixpanelAnalyticsGateway,
) : AnalyticsGateway {

  /**
   * Built once at construction; list order is delivery order, and adding a backend means adding a
   * constructor parameter and an entry here.
   */
  private val delegates: List<AnalyticsGateway> = listOf(
    firebaseAnalyticsGateway,
    appsFlyerAnalyticsGateway,
    mixpanelAnalyticsGateway,
  )

  @Throws(JSONException::class)
  override fun launched(firstTime: Boolean, reactivated: Boolean) {
    // For example, launched(true, false) calls firebase.launched(true, false), then the AppsFlyer
    // gateway, then the Mixpanel gateway; if the AppsFlyer gateway throws JSONException, Mixpanel
    // is skipped.
    delegates.forEach { it.launched(firstTime, reactivated) }
  }

  @Throws(JSONException::class)
  override fun addDocumentClicked(documentSource: DocumentSource) {
    delegates.forEach { it.addDocumentClicked(documentSource) }
  }

  override fun documentImported(extension: String, documentSource: DocumentSource) {
    delegates.forEach { it.documentImported(extension, documentSource) }
  }

  override fun documentProcessed(extension: String, pagesCount: Int, size: Long) {
    delegates.forEach { it.documentProcessed(extension, pagesCount, size) }
  }

  @Throws(JSONException::class)
  override fun sendFaxClicked(country: Country, pagesCount: Int, documentsCount: Int, numberFromAddressBook: Boolean) {
    delegates.forEach { it.sendFaxClicked(country, pagesCount, documentsCount, numberFromAddressBook) }
  }

  @Throws(JSONException::class)
  override fun confirmationScreenOpened(balance: Int, sendPrice: Int, ratePerPage: Int) {
    // Arguments are forwarded by position, so balance, sendPrice and ratePerPage reach each
    // delegate in the order declared by the interface.
    delegates.forEach { it.confirmationScreenOpened(balance, sendPrice, ratePerPage) }
  }

  @Throws(JSONException::class)
  override fun confirmClicked(balance: Int, ratePerPage: Int, sendPrice: Int) {
    // Unlike confirmationScreenOpened, ratePerPage comes before sendPrice here; callers and
    // delegates must both keep this order, as nothing checks it.
    delegates.forEach { it.confirmClicked(balance, ratePerPage, sendPrice) }
  }

  override fun openPreviewClicked(pagesCount: Int, documentsCount: Int) {
    delegates.forEach { it.openPreviewClicked(pagesCount, documentsCount) }
  }

  @Throws(JSONException::class)
  override fun buyCreditsClicked(flow: BuyFlow, creditsToBuy: Int) {
    delegates.forEach { it.buyCreditsClicked(flow, creditsToBuy) }
  }

  override fun purchaseCompleted(flow: BuyFlow, creditsPack: CreditsPack, result: BuyResult) {
    // Declares no @Throws, so Java callers are not made to handle exceptions here even if a
    // delegate throws.
    delegates.forEach { it.purchaseCompleted(flow, creditsPack, result) }
  }

  override fun invalidCurrencyCode() {
    delegates.forEach { it.invalidCurrencyCode() }
  }

  override fun playMarketUnavailable(errorCode: Int) {
    delegates.forEach { it.playMarketUnavailable(errorCode) }
  }

  @Throws(JSONException::class)
  override fun showedRateDialog(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
    // The rate-us events pass rateUsDialogParams, publicId and experimentName through untouched,
    // so each delegate sees identical values.
    delegates.forEach { it.showedRateDialog(rateUsDialogParams, publicId, experimentName) }
  }

  @Throws(JSONException::class)
  override fun clickedLaterButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
    delegates.forEach { it.clickedLaterButton(rateUsDialogParams, publicId, experimentName) }
  }

  @Throws(JSONException::class)
  override fun clickedNoThanksButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
    delegates.forEach { it.clickedNoThanksButton(rateUsDialogParams, publicId, experimentName) }
  }

  @Throws(JSONException::class)
  override fun clickedRateNowButton(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
    delegates.forEach { it.clickedRateNowButton(rateUsDialogParams, publicId, experimentName) }
  }

  @Throws(JSONException::class)
  override fun rateUsDialogCanceled(rateUsDialogParams: RateUsDialogParams, publicId: String, experimentName: String) {
    delegates.forEach { it.rateUsDialogCanceled(rateUsDialogParams, publicId, experimentName) }
  }
}
