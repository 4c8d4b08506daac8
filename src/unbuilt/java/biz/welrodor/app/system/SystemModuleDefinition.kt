/*
 * Registers the system helpers in a Koin module. Each bean builds one implementation and casts it
 * to its interface, so lookups by that interface resolve to it. Constructor arguments are filled
 * by get() from other definitions. The main_activity context is declared but holds no definitions.
 */
package biz.welrodor.app.system

import org.koin.dsl.context.Context

internal object SystemModuleDefinition : (Context) -> Unit {

    override fun invoke(moduleContext: Context) {
        moduleContext.apply {
            // In this Koin DSL, bean declares a single shared instance, so each helper is created
            // once per container.
            bean { ResourceHelperImpl(get(), get(), get()) as ResourceHelper }
            bean { OutIntentsHelperImpl(get()) as OutIntentsHelper }
            bean { PermissionsHelperImpl() as PermissionsHelper }
            bean { PhotoIntentsHelperImpl(get()) as PhotoIntentsHelper }
            bean { ContactIntentsHelperImpl() as ContactIntentsHelper }
            bean { ExplorerIntentsHelperImpl(get()) as ExplorerIntentsHelper }
            bean { GalleryIntentsHelperImpl(get()) as GalleryIntentsHelper }
            bean { GoogleDriveHelperImpl(get(), get(), get()) as GoogleDriveHelper }
            bean { NetworkHelperImpl(get(), get()) as NetworkHelper }
            bean { BillingHelperImpl(get()) as BillingHelper }
            bean { NotificationsHelperImpl() as NotificationsHelper }
            bean { SupportHelperImpl(get()) as SupportHelper }
            context("main_activity") {
            }
        }
    }
}
