/*
 * One class implements many callback interfaces, including RxJava, Firebase, Intercom and
 * colour-space ones, and uses the constructor's type code only in the overrides that have
 * alternatives. Those overrides are the token source, the version extractor, the response
 * converter and the transfer function. Every other override ignores the code and delegates or
 * returns a fixed result, so one instance can serve those interfaces whatever its code.
 */
package app.bridge2

import M5.ActionConsumer

import android.content.Context

import androidx.compose.ui.text.input.E_2

import biz.welrodor.common.storage.api.dependencies.Converter
import biz.welrodor.feature.inboundnumberselector.internal.data.api.CityResponse

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import io.intercom.android.sdk.state.State
import io.intercom.android.sdk.store.Store
import io.intercom.android.sdk.utilities.commons.TimeProvider
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import okhttp3.B_2

import subscription.number.City

class MultiTransformHandler(
    val type: Int,
) : Converter<Any, Any?>,
    ActionConsumer,
    TimeProvider,
    androidx.compose.ui.graphics.colorspace.h_2,
    E_2,
    LibraryVersionComponent.VersionExtractor<Context>,
    M5.e_2,
    H6.a_2,
    H6.e_2,
    g5.b_2,
    Store.Selector<Any?>,
    SingleOnSubscribe<String> {
    /**
     * Ignores type and reads the programmatic carousel state from the store's State.
     */
    override fun transform(state: State): Any? =
        state.programmaticCarouselState()

    override fun subscribe(emitter: SingleEmitter<String>) {
        // Type 17 requests the messaging token and every other code the installation ID; both
        // complete through push.TokenFetchListener, given tag 0 or 1 respectively along with the
        // emitter.
        when (type) {
            17 -> {
                FirebaseMessaging
                    .getInstance()
                    .token
                    .addOnCompleteListener(push.TokenFetchListener(emitter, 0))
                return
            }
            else ->
                FirebaseInstallations
                    .getInstance()
                    .id
                    .addOnCompleteListener(push.TokenFetchListener(emitter, 1))
        }
    }

    override fun then(fetchResponse: Any?): Task<*>? =
        FirebaseRemoteConfig.e(fetchResponse as ConfigFetchHandler.FetchResponse)

    /**
     * Discards the exception; nothing is logged or rethrown.
     */
    override fun onError(e: Exception) {
    }

    override fun apply_2(input: Any?): Any? =
        DataTransportCrashlyticsReportSender.a(input as CrashlyticsReport)

    override fun currentTimeMillis(): Long =
        System.currentTimeMillis()

    override fun extract(context: Context): String? =
        when (type) {
            8 -> FirebaseCommonRegistrar.c(context)
            9 -> FirebaseCommonRegistrar.b(context)
            10 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }

    override fun get(): Any =
        B_2()

    @Suppress("UNCHECKED_CAST")
    override fun convert(response: Any): Any? =
        when (type) {
            // Maps each CityResponse to a City field by field, keeping list order; the cast is
            // unchecked, so a foreign element fails only when map reaches it.
            0 -> (response as List<CityResponse>).map { City(it.countryCode, it.areaCode, it.city, it.state) }
            else -> response
        }

    /**
     * Codes 3 and 4 apply the sRGB transfer curves, mirrored for negative inputs by copySign; type
     * 3 encodes linear light and type 4 decodes it, e.g. type 4 turns 0.5 into about 0.214 and
     * -0.5 into about -0.214, and type 3 maps 0.214 back to about 0.5; other codes return v.
     */
    override fun e(v: Double): Double =
        when (type) {
            3 -> {
                var magnitude = if (v < 0.0) -v else v
                val divisor: Double
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    // Below the threshold the curve is linear, dividing by the slope constant
                    // instead of raising to a power.
                    divisor = 0.07739938080495357
                }
                Math.copySign(magnitude / divisor, v)
            }
            4 -> {
                val magnitude = if (v < 0.0) -v else v
                Math.copySign(
                    if (magnitude >= 0.04045) {
                        Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    } else {
                        magnitude * 0.07739938080495357
                    },
                    v,
                )
            }
            else -> v
        }

    override fun then(task: Task<*>): Any? =
        FcmBroadcastProcessor.c(task)
}
