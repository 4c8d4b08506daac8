package biz.welrodor.app.gateway

/**
 * Resolving a LanreRoDao passes no properties; the returned map is always empty.
 */
object LanreRoDaoEmptyProperties : Function0<Map<String, Any>> {

    override fun invoke() = emptyMap<String, Any>()
}
