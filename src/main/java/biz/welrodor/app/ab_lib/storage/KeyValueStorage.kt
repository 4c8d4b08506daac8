/*
 * Typed key-value store. Plain getters return a default for absent keys, while the Optional
 * getters return null, so a missing key can be told apart from a stored default.
 */
package biz.welrodor.app.ab_lib.storage

interface KeyValueStorage {

    operator fun <T : Any?> set(key: String, value: T)

    fun getString(key: String): String?

    fun getBoolean(key: String): Boolean

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getBooleanOptional(key: String): Boolean?

    fun getInt(key: String): Int

    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String): Long

    fun getLongOptional(key: String): Long?

    fun getFloat(key: String): Float

}
