/*
 * Returns an empty parameter map, used when BackupDeviceGatewayDefinition resolves Context and
 * Moshi.
 */
package biz.welrodor.app.gateway

object BackupDeviceGatewayEmptyParamsSecond : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
