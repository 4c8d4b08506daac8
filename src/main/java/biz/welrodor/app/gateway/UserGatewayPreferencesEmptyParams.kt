/*
 * Supplies the empty parameter map that UserGatewayProvider uses when it resolves
 * SharedPreferences.
 */
package biz.welrodor.app.gateway

object UserGatewayPreferencesEmptyParams: () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> = emptyMap()
}
