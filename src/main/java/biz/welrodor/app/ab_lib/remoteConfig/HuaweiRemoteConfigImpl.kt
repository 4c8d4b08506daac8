/*
 * Placeholder RemoteConfig that does no work: initialize and update are empty, every lookup
 * returns null, and isRelevant is always true. fetchUpdateObservable is backed by a subject that
 * nothing in this class ever emits on.
 */
package biz.welrodor.app.ab_lib.remoteConfig

import biz.welrodor.app.ab_lib.ExperimentVariant

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class HuaweiRemoteConfigImpl() : RemoteConfig {
    override val isRelevant: Boolean get() = true

    override fun initialize() {
    }

    override fun update() {
    }

    override fun variantForExpWithName(name: String): ExperimentVariant? {
        return null
    }

    override fun getString(key: String): String? {
        return null
    }

    override fun getBoolean(key: String): Boolean? {
        return null
    }

    override val fetchUpdateObservable: Observable<Unit> get() = configChangedTrigger


    private val configChangedTrigger: PublishSubject<Unit> = PublishSubject.create<Unit>()
}
