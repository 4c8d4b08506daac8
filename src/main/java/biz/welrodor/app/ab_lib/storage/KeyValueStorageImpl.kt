/*
 * Implements KeyValueStorage on SharedPreferences. set picks the matching put from the value's
 * runtime type, and getters fall back to 0, false or null.
 */
package biz.welrodor.app.ab_lib.storage

import android.content.SharedPreferences

internal class KeyValueStorageImpl constructor(private val sharedPreferences: SharedPreferences) : KeyValueStorage {

    override operator fun <T : Any?> set(key: String, value: T) {
        // Each write commits with apply(), which updates memory at once and writes to disk in the
        // background. A value of any other type, such as a Double, matches no branch and nothing
        // is written.
        when (value) {
            is String -> sharedPreferences.edit().putString(key, value as String?).apply()
            is Int -> sharedPreferences.edit().putInt(key, value as Int).apply()
            is Boolean -> sharedPreferences.edit().putBoolean(key, value as Boolean).apply()
            is Float -> sharedPreferences.edit().putFloat(key, value as Float).apply()
            is Long -> sharedPreferences.edit().putLong(key, value as Long).apply()
            // Removing the key makes getString and the Optional getters return null afterwards.
            null -> sharedPreferences.edit().remove(key).apply()
        }
    }

    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun getFloat(key: String): Float = sharedPreferences.getFloat(key, 0f)

    override fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    override fun getLong(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }

    override fun getBooleanOptional(key: String): Boolean? {
        // The contains check is needed because getBoolean alone cannot show absence; the false
        // fallback is never returned here.
        return if (sharedPreferences.contains(key)) return sharedPreferences.getBoolean(key, false) else null
    }

    override fun getLongOptional(key: String): Long? {
        // As with getBooleanOptional, an absent key gives null rather than 0.
        return if (sharedPreferences.contains(key)) sharedPreferences.getLong(key, 0) else null
    }
}
