/*
 * Reports a change in camera access as a one-entry JSONObject passed to n, with the flag converted
 * to the string "true" or "false".
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.CameraEvents

class CameraAccessTracker(private val amplitude: g_2) : CameraEvents {
    override fun onCameraAccessChanged(isAccessGranted: Boolean) {
        val eventParams = JSONObject(mapOf("camera_access_granted" to isAccessGranted.toString()))
        amplitude.n(eventParams)
    }
}
