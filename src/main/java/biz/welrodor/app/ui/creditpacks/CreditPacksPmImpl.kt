/*
 * Buys credit packs on click and loads the packs to offer. In onCreate, each value sent to
 * buyCreditsClicks runs the purchase interactor with buyFlow, and known failures become alerts
 * through showAlert. getBuyCreditsItems wraps each available pack in a BuyCreditsItem for the
 * given page cost. When loading fails, it shows an alert and returns an empty list. buyFlow has to
 * be assigned before the first click is handled.
 */
package biz.welrodor.app.ui.creditpacks

import biz.welrodor.app.R
import biz.welrodor.app.domain.credits.BuyCreditPackInteractor
import biz.welrodor.app.domain.credits.CreditsPack
import biz.welrodor.app.domain.credits.GetAvailableCreditPacksInteractor
import biz.welrodor.app.domain.credits.RegistrationException
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.credits.ProductAlreadyOwnedException
import biz.welrodor.app.gateway.credits.SkuDetailsException
import biz.welrodor.app.system.ResourceHelper
import biz.welrodor.app.ui.buycredits.BuyCreditsItem
import biz.welrodor.app.ui.common.ScreenPm
import io.reactivex.Single
import me.dmdev.rxpm.PresentationModel
import timber.log.Timber
import java.net.UnknownHostException

class CreditPacksPmImpl(
        private val resourceHelper: ResourceHelper,
        private val getAvailableCreditPacksInteractor: GetAvailableCreditPacksInteractor,
        private val buyCreditPackInteractor: BuyCreditPackInteractor
) : ScreenPm(), CreditPacksPm {

    override val buyCreditsClicks = PresentationModel.Action<CreditsPack>()

    /**
     * Read inside the click handler on every purchase, so it must hold a value by the time a click
     * arrives.
     */
    lateinit var buyFlow: AnalyticsGateway.BuyFlow

    override fun onCreate() {
        super.onCreate()

        // flatMapSingle subscribes to each purchase as soon as its click arrives, so a second
        // click can start a purchase before the first one finishes.
        getObservable(buyCreditsClicks)
                .flatMapSingle { buyCreditPackInteractor.execute(it, buyFlow) }
                .doOnError { throwable ->
                    val stringId: Int? = when (throwable) {
                        is RegistrationException ->
                            R.string.buy_credits_user_not_registered_error
                        is UnknownHostException ->
                            R.string.buy_credits_user_not_registered_network_error
                        is ProductAlreadyOwnedException ->
                            R.string.buy_credits_product_already_owned_error
                        else -> null
                    }
                    // Any other error, such as a plain IOException, gets no alert. It still
                    // reaches retry, which resubscribes so that later clicks are handled again.
                    if (stringId != null) {
                        getConsumer(showAlert).accept(resourceHelper.getString(stringId))
                    }
                }
                .retry()
                .subscribe()
                .untilDestroy()
    }

    /**
     * With a page cost of 2 and three available packs, the result is three items, each built with
     * a page cost of 2.
     */
    override fun getBuyCreditsItems(pageCost: Int): Single<List<BuyCreditsItem>> {
        return getAvailableCreditPacksInteractor.execute()
                .map { creditsPacks ->
                    // map credit packs to items
                    creditsPacks.map { creditsPack ->
                        BuyCreditsItem(creditsPack, pageCost)
                    }
                }
                .doOnError { throwable ->
                    Timber.e(throwable)
                    // Error code 3 gets the internet message; every other code, and a store that
                    // could not be connected at all, gets the disconnected message.
                    val stringId = when ((throwable as? SkuDetailsException)?.errorCode) {
                        3 -> R.string.buy_credits_google_play_internet_error
                        else -> R.string.buy_credits_google_play_disconnected_error
                    }
                    getConsumer(showAlert).accept(resourceHelper.getString(stringId))
                }
                .onErrorReturn {
                    // This runs after the alert in doOnError, and it turns the failure into an
                    // empty list, so the returned Single always succeeds.
                    Timber.e(it)
                    emptyList()
                }
    }
}
