/*
 * Takes an OkHttpClient at one entry point, but ignores it and keeps no state, so calling it any
 * number of times changes nothing.
 */
package biz.welrodor.app.network

import okhttp3.OkHttpClient

object IdlingResources {

    fun registerOkHttp(client: OkHttpClient) {
        // Intentionally a no-op.
    }
}
