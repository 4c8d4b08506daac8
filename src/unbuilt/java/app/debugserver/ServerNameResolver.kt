package app.debugserver

import biz.welrodor.app.repository.debugmenu.DebugMenuRepository

import debug.ServerName

internal class ServerNameResolver(
    private val debugMenuRepository: DebugMenuRepository
) : ServerNameProvider {

    // The server chosen in the debug menu is used only while the debug menu is on; otherwise production.
    override fun resolveServerName(): ServerName {
        val debugParams = debugMenuRepository.takeIf { it.isDebugMenu }
        // An unknown stored server name also falls back to production instead of failing.
        return debugParams?.let { resolveServerName(it.serverName) } ?: ServerName.PRODUCTION
    }

    /**
     * Matches the enum constant name exactly, case included; returns null when nothing matches.
     */
    private fun resolveServerName(serverName: String) = ServerName.values().find { it.name == serverName }

}
