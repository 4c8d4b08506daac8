// Stand-in for Firebase Remote Config (not served): no remote values exist here, so every value
// is the default the app sets, and a fetch succeeds with nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, Any>()

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) = Unit

    fun setDefaults(defaults: Map<String, Any>) {
        this.defaults.putAll(defaults)
    }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun activateFetched() = false

    fun getString(key: String) = defaults[key]?.toString() ?: ""

    fun getDouble(key: String) = defaults[key]?.toString()?.toDoubleOrNull() ?: 0.0

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
