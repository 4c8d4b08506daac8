/*
 * Function0 yielding an empty String-to-Any map, so no properties are supplied.
 */
package biz.welrodor.app.gateway

object CountryGatewayFactoryDefaultProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
