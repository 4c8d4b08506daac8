// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.navigation.forwardNavigationMessages

/** A bottom sheet that owns a presentation model, bound from onStart to onStop. */
abstract class PmBottomSheetDialogFragment<PM : PresentationModel> : BottomSheetDialogFragment() {
    private var navigation: Disposable? = null

    val presentationModel: PM by lazy { providePresentationModel() }

    abstract fun providePresentationModel(): PM

    abstract fun onBindPresentationModel(pm: PM)

    open fun onUnbindPresentationModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationModel.create()
        navigation = presentationModel.forwardNavigationMessages { activity }
    }

    override fun onStart() {
        super.onStart()
        onBindPresentationModel(presentationModel)
        presentationModel.bind()
    }

    override fun onStop() {
        presentationModel.unbind()
        onUnbindPresentationModel()
        super.onStop()
    }

    override fun onDestroy() {
        navigation?.dispose()
        presentationModel.destroy()
        super.onDestroy()
    }
}
