/*
 * Returns an empty parameter map, used when BackupDeviceGatewayDefinition resolves
 * SharedPreferences.
 */
package biz.welrodor.app.gateway

object BackupDeviceGatewayEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
