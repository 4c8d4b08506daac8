/*
 * Stores the push token in shared preferences with a flag recording whether the server accepted
 * it. setToken saves the token and clears the flag. Only a successful upload sets the flag, so
 * pushTokenIfNeeded resends the stored token after an upload that failed or was never subscribed.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences

import biz.welrodor.app.network.ServerApi

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirebaseGateway(
    private val sharedPreferences: SharedPreferences,
    private val serverApi: ServerApi
) {

    fun setToken(token: String): Completable {
        // The save runs when setToken is called, before any subscription, so the token is kept
        // even if the returned Completable is never subscribed.
        sharedPreferences.edit()
            .putString(KEY_FIREBASE_TOKEN, token)
            .putBoolean(KEY_IS_FIREBASE_TOKEN_PUSHED, false)
            .apply()
        return pushToken(token)
    }

    private fun pushToken(token: String): Completable {
        return serverApi.setPushToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { sharedPreferences.edit().putBoolean(KEY_IS_FIREBASE_TOKEN_PUSHED, true).apply() }
            .toCompletable()
    }

    fun pushTokenIfNeeded(): Completable {
        // A missing flag defaults to true, so nothing is sent if no token was ever set.
        return if (!sharedPreferences.getBoolean(KEY_IS_FIREBASE_TOKEN_PUSHED, true)) {
            val token = sharedPreferences.getString(KEY_FIREBASE_TOKEN, null)
            if (token != null) pushToken(token) else Completable.complete()
        } else {
            Completable.complete()
        }
    }

    companion object {
        private const val KEY_FIREBASE_TOKEN = "key_firebase_token"
        private const val KEY_IS_FIREBASE_TOKEN_PUSHED = "key_firebase_token_pushed"
    }
}
