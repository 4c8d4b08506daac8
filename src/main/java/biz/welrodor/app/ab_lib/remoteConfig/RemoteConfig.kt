/*
 * Contract for remote configuration: call initialize first, update to refresh, read values by key,
 * and observe fetchUpdateObservable for refreshes.
 */
package biz.welrodor.app.ab_lib.remoteConfig

import biz.welrodor.app.ab_lib.ExperimentVariant

import io.reactivex.Observable

interface RemoteConfig {
    val fetchUpdateObservable: Observable<Unit>
    val isRelevant: Boolean

    fun initialize()
    fun update()

    fun variantForExpWithName(name: String): ExperimentVariant?

    fun getString(key: String): String?

    fun getBoolean(key: String): Boolean?
}
