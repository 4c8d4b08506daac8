package debug

import android.content.SharedPreferences
import biz.welrodor.app.network.NetworkModule
import io.reactivex.Completable

/**
 * The hidden debug menu: whether it is shown, and which server the app talks to (the server
 * address setting of NetworkModule, read when the app starts).
 */
class DebugMenuService(private val sharedPreferences: SharedPreferences) {

    fun isDebugMenuEnabled() = sharedPreferences.getBoolean(KEY_DEBUG_MENU_ENABLED, false)

    fun enableDebugMenu() = sharedPreferences.edit().putBoolean(KEY_DEBUG_MENU_ENABLED, true).apply()

    fun currentServer(): ServerName =
        ServerName.valueOf(sharedPreferences.getString(KEY_SERVER_NAME, null) ?: ServerName.PRODUCTION.name)

    /**
     * Both keys are written in one edit with commit, so they are stored before the Completable
     * completes, e.g. ahead of a restart.
     */
    fun changeServer(serverName: ServerName): Completable = Completable.fromAction {
        sharedPreferences.edit()
            .putString(KEY_SERVER_NAME, serverName.name)
            .putString(NetworkModule.KEY_SERVER_URL, serverName.address())
            .commit()
    }

    private companion object {
        const val KEY_DEBUG_MENU_ENABLED = "key_debug_menu_enabled"
        const val KEY_SERVER_NAME = "key_server_name"
    }
}
