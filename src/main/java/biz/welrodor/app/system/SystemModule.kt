/*
 * Registers the app's system helpers with Koin's legacy DSL, where each bean is a singleton built
 * on first request and every get() argument is resolved by type from this same container.
 */
package biz.welrodor.app.system

import biz.welrodor.app.permissions.PermissionsHelper
import biz.welrodor.app.system_helpers.BillingHelper
import biz.welrodor.app.system_helpers.NotificationsHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.Context
import org.koin.dsl.module.applicationContext

object SystemModule {
    val module: () -> Context = applicationContext {
        // androidApplication() supplies the Application instance that Koin was started with.
        bean { ResourceHelper(androidApplication()) }
        bean { NetworkHelper(get()) }
        bean {
            BillingHelper(get(), get(), get())
        }
        bean {
            NotificationsHelper()
        }
        bean {
            SupportHelper(get())
        }
        bean {
            ShareHelper(get())
        }
        bean {
            OpenInHelper(get())
        }
        bean { PermissionsHelper(androidApplication()) }
    }
}
