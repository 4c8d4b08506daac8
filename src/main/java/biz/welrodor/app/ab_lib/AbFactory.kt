/*
 * Builds the storage and remote-config objects that experiments need, and each call returns a new
 * instance. The remote config receives the defaults value, logger and clock fixed when the factory
 * is built. Storage wraps whatever key-value store the caller passes in.
 */
package biz.welrodor.app.ab_lib

import biz.welrodor.app.ab_lib.remoteConfig.FirebaseRemoteConfigImpl
import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.storage.ExperimentStorageImpl
import biz.welrodor.app.ab_lib.storage.KeyValueStorage
import biz.welrodor.app.ab_lib.utils.logger.Logger

import java.time.Clock

class AbFactory(
    private val remoteConfigDefaults: Int,
    private val logger: Logger,
    private val clock: Clock
) {
    fun createExperimentStorage(keyValueStorage: KeyValueStorage): ExperimentStorage {
        return ExperimentStorageImpl(keyValueStorage)
    }

    fun createRemoteConfig(): RemoteConfig {
        return FirebaseRemoteConfigImpl(remoteConfigDefaults, logger, clock)
    }
}
