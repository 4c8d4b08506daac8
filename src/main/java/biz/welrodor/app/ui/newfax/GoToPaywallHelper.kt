package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.send_fax.FaxInfoInteractor
import biz.welrodor.app.repository.subscription.SubscriptionRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * On each click, prices the fax and goes on to the confirmation when the subscription is active or
 * the balance pays for it; otherwise to the short balance, unless the subscription state could not
 * be read, which is an error. A paywall switched off goes on to the confirmation.
 */
fun checkSubscriptionAndCreditsAndThen(
    clicks: Observable<Boolean>,
    subscriptionRepository: SubscriptionRepository,
    faxInfoInteractor: FaxInfoInteractor,
    openConfirmation: () -> Unit,
    openBalanceShort: () -> Unit,
    onSubscriptionError: (Throwable) -> Unit,
    sendAnalytics: () -> Unit,
    showProgress: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    isPaywallDisabled: () -> Boolean
): Disposable = clicks
    .doOnNext { sendAnalytics() }
    .concatMapMaybe {
        // concatMapMaybe prices one click at a time, in order. A click during pricing waits for
        // the one before. A failed price goes to onError and then completes, so the click stream
        // survives and the next click tries again.
        faxInfoInteractor.getFaxInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress(true) }
            .doFinally { showProgress(false) }
            .doOnError(onError)
            .toMaybe()
            .onErrorComplete()
    }
    .subscribe { faxInfo ->
        val subscription = subscriptionRepository.getCurrentSubscriptionValue()
        when {
            // Checked first: a paywall switched off, an active subscription, or enough balance
            // goes on even when the subscription state holds an error.
            isPaywallDisabled() || !subscriptionRepository.isNoActiveSubscription() || faxInfo.isBalanceEnough -> openConfirmation()
            subscription.error != null -> onSubscriptionError(subscription.error)
            else -> openBalanceShort()
        }
    }
