/*
 * Registers the A/B testing components in Koin as singletons, each created lazily on first
 * request. One AbFactory, built with the XML remote config defaults and the system default clock,
 * produces both the ExperimentStorage and the RemoteConfig, so those share the same factory
 * instance. Experiment data lives in a private SharedPreferences file that is bound under a name
 * qualifier and wrapped by KeyValueStorage.
 */
package biz.welrodor.app.di

import android.content.Context
import biz.welrodor.app.R
import biz.welrodor.app.ab.ExperimentLifecycleDelegateImpl
import biz.welrodor.app.ab.MobileDeviceDataProviderImpl
import biz.welrodor.app.ab.config.CustomizationConfig
import biz.welrodor.app.ab.config.CustomizationConfigImpl
import biz.welrodor.app.ab_lib.AbFactory
import biz.welrodor.app.ab_lib.ExperimentLifecycleDelegate
import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.storage.KeyValueStorage
import biz.welrodor.app.ab_lib.storage.KeyValueStorageImpl
import biz.welrodor.app.ab_lib.utils.deviceDataProvider.MobileDeviceDataProvider
import biz.welrodor.app.ab_lib.utils.logger.Logger
import biz.welrodor.app.ab_lib.utils.logger.LoggerImpl
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A/B test modules of Koin definition
 */
object AbTestModule {
    private const val PREFS_EXPERIMENTS = "Experiments"

    /**
     * Koin definitions for A/B testing
     */
    val module = module {
        single<Logger> { LoggerImpl() }
        single {
            AbFactory(
                R.xml.remote_config_defaults,
                get(),
                Clock.systemDefaultZone()
            )
        }
        // PREFS_EXPERIMENTS is both the qualifier and the preferences file name, so renaming it
        // would point storage at a different, empty file.
        single(qualifier = named(PREFS_EXPERIMENTS)) {
            androidContext().getSharedPreferences(PREFS_EXPERIMENTS, Context.MODE_PRIVATE)
        }
        single<KeyValueStorage> {
            KeyValueStorageImpl(get(qualifier = named(PREFS_EXPERIMENTS)))
        }
        single<ExperimentStorage> { get<AbFactory>().createExperimentStorage(get()) }
        single<RemoteConfig> { get<AbFactory>().createRemoteConfig() }
        single<ExperimentLifecycleDelegate> { ExperimentLifecycleDelegateImpl(get()) }
        single<MobileDeviceDataProvider> { MobileDeviceDataProviderImpl() }
        single<CustomizationConfig> {
            // All five arguments are resolved by type, so each needs exactly one matching binding
            // or resolution fails on first request.
            CustomizationConfigImpl(get(), get(), get(), get(), get())
        }
    }
}
