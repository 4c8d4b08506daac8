/*
 * Koin definition that builds a BackupDeviceGateway from three dependencies resolved out of the
 * same Koin context: an Android Context, SharedPreferences and a Moshi instance. Each is resolved
 * with an empty parameter map and a lookup listing all definitions for its class, then cast to the
 * expected type. Kotlin evaluates constructor arguments left to right, so Context is resolved
 * first, then SharedPreferences, then Moshi.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.gateway.device.BackupDeviceGateway
import biz.welrodor.app.gateway.device.DeviceGateway
import com.squareup.moshi.Moshi
import org.koin.dsl.context.Context
import org.koin.dsl.context.ParameterProvider

internal class BackupDeviceGatewayDefinition(
    private val dslContext: Context
) : Function1<ParameterProvider, DeviceGateway> {
    /**
     * The ParameterProvider is not read; every dependency comes from the Koin context.
     */
    override fun invoke(parameterProvider: ParameterProvider): DeviceGateway {
        val koinContext = dslContext.koinContext
        val clazz = android.content.Context::class
        val paramsSupplier0: () -> Map<String, Any> = BackupDeviceGatewayEmptyParamsSecond
        val allLookup1 = BackupDeviceGatewayAllLookup(koinContext, clazz)
        return BackupDeviceGateway(
            koinContext.resolveInstance(
                clazz,
                paramsSupplier0,
                allLookup1
            ) as android.content.Context,
            run {
                val koinContext2 = dslContext.koinContext
                val clazz2 = android.content.SharedPreferences::class
                val paramsSupplier2: () -> Map<String, Any> =
                    BackupDeviceGatewayEmptyParams
                val lookup3 = BackupDeviceGatewayAllLookup(koinContext2, clazz2)
                // The cast throws ClassCastException if the resolved instance is not
                // SharedPreferences.
                koinContext2.resolveInstance(clazz2, paramsSupplier2, lookup3) as android.content.SharedPreferences
            },
            run {
                val koinContext3 = dslContext.koinContext
                val clazz3 = Moshi::class
                val paramsSupplier4: () -> Map<String, Any> =
                    BackupDeviceGatewayEmptyParamsSecond
                val allLookup5 = BackupDeviceGatewayAllLookup(koinContext3, clazz3)
                koinContext3.resolveInstance(clazz3, paramsSupplier4, allLookup5) as Moshi
            }
        )
    }
}
