package push

import biz.welrodor.app.network.api.AccountApi
import biz.welrodor.app.rx_utils.rxCall
import biz.welrodor.app.utils.coroutines.Dispatchers
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import logging.AppLogHolder
import utils.AuthRetryPolicy
import utils.InternetConnectivityMonitor

/**
 * Fetches the FCM token once the device is online and sends it to the server only when it differs
 * from the stored one.
 */
internal class FirebaseServiceImpl(
    internal val pushTokenMapper: PushTokenMapper,
    private val serverApi: AccountApi,
    private val networkHelper: InternetConnectivityMonitor,
    private val dispatchers: Dispatchers,
) : PushService {
    private val tokenSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Waits for the first stable "online" signal: the state must hold for 500 ms before the token
     * is requested.
     */
    override fun processInstanceIds(): Completable =
        networkHelper.internetState
            .hide()
            .distinctUntilChanged()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { it }
            .firstElement()
            .flatMapSingle { Single.create<String> { emitter -> getTokenFromFCM(emitter) } }
            .doOnSuccess { tokenSubject.onNext(it) }
            .flatMap { Single.create<String> { emitter -> saveTokenLocal(emitter) } }
            // don't call setPushToken if token has not changed
            .filter {
                // Compares with the stored token before saving, so an unchanged token skips the
                // server call and the local write.
                it != pushTokenMapper.token
            }
            .flatMapSingle { token ->
                AppLogHolder.push { "sendPushTokenOnServer" }
                // The token is passed on only after the server call completes, so it is stored
                // locally only once the server has accepted it.
                sendPushTokenOnServer(token).andThen(Single.just(token))
            }
            .doOnSuccess { pushTokenMapper.saveToken(it) }
            .ignoreElement()
            .onErrorResumeNext { if (it is NoSuchElementException) Completable.complete() else Completable.error(it) }
            .retry(3L)

    /**
     * Wrapped in the auth retry policy; the network call runs on the io scheduler and its result
     * is observed on the main thread.
     */
    private fun sendPushTokenOnServer(token: String): Completable =
        AuthRetryPolicy.withAuthRetry(
            rxCall(dispatchers) { serverApi.setPushToken(token, "android") }
                .subscribeOn(Schedulers.io())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()

    /**
     * Exceptions thrown while starting the fetch are passed to the emitter instead of escaping
     * Single.create.
     */
    private fun getTokenFromFCM(emitter: SingleEmitter<String>) {
        try {
            FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener(TokenFetchListener(emitter))
        } catch (tr: Exception) {
            emitter.onError(tr)
        }
    }

    private fun saveTokenLocal(emitter: SingleEmitter<String>) {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task ->
                try {
                    // A failed task reports an error, but execution continues to the result
                    // access, whose exception the catch below passes to the emitter.
                    if (!task.isSuccessful) {
                        AppLogHolder.writer.error(task.exception.toString())
                        emitter.onError(Throwable(task.exception))
                    }
                    emitter.onSuccess(task.result!!)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
    }
}
