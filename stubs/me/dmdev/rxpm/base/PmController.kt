// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm.base

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import io.reactivex.disposables.Disposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.navigation.forwardNavigationMessages

/**
 * A Conductor controller that owns a presentation model: it creates the model before its first
 * view, binds it while the view is attached and destroys it with the controller.
 */
abstract class PmController<PM : PresentationModel>(args: Bundle? = null) : Controller(args) {
    private var pm: PM? = null
    private var navigation: Disposable? = null

    val presentationModel: PM
        get() = pm ?: providePresentationModel().also {
            pm = it
            it.create()
            navigation = it.forwardNavigationMessages { activity }
        }

    init {
        addLifecycleListener(object : LifecycleListener() {
            override fun preCreateView(controller: Controller) {
                presentationModel
            }

            override fun postAttach(controller: Controller, view: View) {
                onBindPresentationModel(presentationModel)
                presentationModel.bind()
            }

            override fun preDetach(controller: Controller, view: View) {
                presentationModel.unbind()
            }

            override fun preDestroy(controller: Controller) {
                navigation?.dispose()
                pm?.destroy()
            }
        })
    }

    abstract fun providePresentationModel(): PM

    abstract fun onBindPresentationModel(pm: PM)
}
