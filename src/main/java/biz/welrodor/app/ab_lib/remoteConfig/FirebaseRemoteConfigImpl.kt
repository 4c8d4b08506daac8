/*
 * Wraps Firebase Remote Config as a RemoteConfig. initialize loads defaults from a resource id and
 * sets a flag, and every other public call checks that flag with check(), which throws
 * IllegalStateException if it is unset. update delays the first fetch by two seconds on a
 * GlobalScope coroutine and fetches at once after a fetch has succeeded. A successful fetch
 * records the time, activates the values, and emits on fetchUpdateObservable once activation
 * completes. isRelevant reports whether the last successful fetch was less than three hours ago.
 */
package biz.welrodor.app.ab_lib.remoteConfig

import biz.welrodor.app.ab_lib.ExperimentVariant
import biz.welrodor.app.ab_lib.utils.TimeValue
import biz.welrodor.app.ab_lib.utils.logger.Logger
import biz.welrodor.app.ab_lib.utils.toSeconds

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FirebaseRemoteConfigImpl(
        private val remoteConfigDefaults: Int,
        private val logger: Logger,
        private val clock: Clock
) : RemoteConfig {
    private val TAG = "AB/FirebaseRemoteConfig"

    private val remoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Passed to fetch as the cache expiration in seconds, so Firebase can serve cached values
     * younger than this instead of fetching again.
     */
    private val fetchInterval: TimeValue = TimeValue.HOURS_3

    /**
     * Stays null until the first successful fetch; isFirstSuccessFetch and isRelevant both read
     * it, and the fetch completion listener writes it.
     */
    private var lastSuccessfulUpdateTimestamp: Instant? = null

    @Volatile
    private var initialized: Boolean = false

    /**
     * Non-null while the delayed first fetch is pending, so repeated update calls do not launch a
     * second one.
     */
    private var firstFetchJob: Job? = null

    override val fetchUpdateObservable: Observable<Unit> get() = configChangedTrigger

    private fun ensureInitialized() {
        check(initialized, { "Instance must be initialized before call" })
    }

    override fun initialize() {
        remoteConfig.setDefaultsAsync(remoteConfigDefaults)
        initialized = true
        ensureInitialized()
    }

    override val isRelevant: Boolean
        get() {
            // until truncates to whole hours. A fetch 2h59m ago gives 2, which counts as relevant;
            // one 3h00m ago gives 3, which does not. With no successful fetch yet, the value is
            // null and the result is false.
            val timeSinceLastFetch: Long? = lastSuccessfulUpdateTimestamp?.until(clock.instant(), ChronoUnit.HOURS)
            return timeSinceLastFetch != null && timeSinceLastFetch < 3
        }

    override fun update() {
        ensureInitialized()
        logger.d(TAG, "remoteConfig fetch update")
        // No fetch has succeeded yet and none is scheduled, so this schedules the delayed first
        // fetch.
        if (!isFirstSuccessFetch && firstFetchJob == null) {
            logger.d(TAG, "remoteConfig fetch update begin with delay")
            firstFetchJob = GlobalScope.launch {
                delay(2000L)
                fetchUpdate()
            }
            return
        }

        // If no fetch has succeeded but the delayed job is still pending, this call does nothing.
        if (isFirstSuccessFetch) {
            logger.d(TAG, "remoteConfig fetch update begin without delay")
            fetchUpdate()
        }
    }

    private fun fetchUpdate() {
        ensureInitialized()

        remoteConfig.fetch(fetchInterval.toSeconds())
                .addOnCompleteListener { task ->
                    logger.d(TAG, "remoteConfig fetch update isSuccessful: ${task.isSuccessful}")
                    if (task.isSuccessful) {
                        remoteConfig.activate()
                                .addOnCompleteListener {
                                    logger.d(TAG, "remoteConfig fetch update isSuccessful and activated")
                                    configChangedTrigger.onNext(Unit)
                                }
                        // The timestamp is set as soon as activation is requested, before
                        // activation has completed.
                        lastSuccessfulUpdateTimestamp = clock.instant()
                    }

                    // The job is cleared on failure as well, so the next update call schedules
                    // another delayed fetch.
                    if (firstFetchJob != null) firstFetchJob = null
                }
    }

    override fun variantForExpWithName(name: String): ExperimentVariant {
        ensureInitialized()
        // Experiment keys carry an "exp_" prefix: a name of "color" reads the key "exp_color".
        return ExperimentVariant(remoteConfig.getString("exp_$name"))
    }

    override fun getString(key: String): String {
        ensureInitialized()
        return remoteConfig.getString(key)
    }

    override fun getBoolean(key: String): Boolean? {
        ensureInitialized()
        return remoteConfig.getBoolean(key)
    }


    private val isFirstSuccessFetch: Boolean get() = lastSuccessfulUpdateTimestamp != null

    private val configChangedTrigger: PublishSubject<Unit> = PublishSubject.create<Unit>()
}
