/*
 * Backs a delegated property with one SharedPreferences key, reading and writing through
 * caller-supplied lambdas so one class serves every stored type.
 */
package biz.welrodor.app.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val getter: SharedPreferences.(String, T) -> T?,
    private val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A null from the getter, such as getString returning null, falls back to defaultValue.
        return sharedPreferences.getter(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        sharedPreferences.edit().setter(key, value).apply()
    }
}
