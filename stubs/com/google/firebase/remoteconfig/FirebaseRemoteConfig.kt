// Stand-in for Firebase Remote Config (not served): no remote values exist here, so every value
// is the default the app sets (from a map, or from a defaults XML resource read through the
// running application, as the SDK reads it through its FirebaseApp), and a fetch succeeds with
// nothing new.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, Any>()

    /**
     * Settings are ignored.
     */
    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) = Unit

    fun setDefaults(defaults: Map<String, Any>) {
        this.defaults.putAll(defaults)
    }

    /**
     * Reads the defaults file's entries: <defaultsMap><entry><key/><value/></entry>...
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        val parser = application.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value" && key != null) defaults[key] = parser.text
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * Only "true" counts here; Remote Config also takes 1, t, yes, y and on.
     */
    fun getBoolean(key: String) = defaults[key]?.toString()?.toBoolean() ?: false

    fun activateFetched() = false

    fun getString(key: String) = defaults[key]?.toString() ?: ""

    fun getDouble(key: String) = defaults[key]?.toString()?.toDoubleOrNull() ?: 0.0

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
