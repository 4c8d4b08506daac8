/*
 * Factory extensions that build a PreferenceProperty for Boolean, Int or String keys, each pairing
 * the matching SharedPreferences getter and putter.
 */
package biz.welrodor.app.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

/**
 * Unset Boolean keys read as true unless another default is passed.
 */
fun SharedPreferences.boolean(key: String, defaultValue: Boolean = true): ReadWriteProperty<Any, Boolean> =
    PreferenceProperty(
        this,
        key,
        defaultValue,
        { key, defaultValue -> getBoolean(key, defaultValue) },
        { key, value -> putBoolean(key, value) }
    )

fun SharedPreferences.int(key: String, defaultValue: Int = 0): ReadWriteProperty<Any, Int> =
    PreferenceProperty(
        this,
        key,
        defaultValue,
        { key, defaultValue -> getInt(key, defaultValue) },
        { key, value -> putInt(key, value) }
    )

/**
 * getString may return null; PreferenceProperty then substitutes defaultValue, so the property
 * stays non-null.
 */
fun SharedPreferences.string(key: String, defaultValue: String = ""): ReadWriteProperty<Any, String> =
    PreferenceProperty(
        this,
        key,
        defaultValue,
        { key, defaultValue -> getString(key, defaultValue) },
        { key, value -> putString(key, value) }
    )
