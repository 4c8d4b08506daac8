/*
 * Returns an empty, read-only parameter map for Koin resolution; holds no state.
 */
package biz.welrodor.app.gateway

object ServerApiPreferencesEmptyParams : Function0<Map<String, Any>> {
    override fun invoke(): Map<String, Any> {
        return emptyMap<String, Any>()
    }
}
