// Stand-in for the rxpm library (presentation models for Android), which no package registry serves.
package me.dmdev.rxpm.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.navigation.forwardNavigationMessages
import java.util.UUID

/**
 * A bottom sheet that owns a presentation model, bound from onStart to onStop; the model is kept
 * through a configuration change, when the system recreates the sheet.
 */
abstract class PmBottomSheetDialogFragment<PM : PresentationModel> : BottomSheetDialogFragment() {
    private var navigation: Disposable? = null
    private var key = UUID.randomUUID().toString()

    @Suppress("UNCHECKED_CAST")
    val presentationModel: PM by lazy { retained.remove(key) as PM? ?: providePresentationModel().also { it.create() } }

    abstract fun providePresentationModel(): PM

    abstract fun onBindPresentationModel(pm: PM)

    open fun onUnbindPresentationModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY)?.let { key = it }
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY, key)
    }

    override fun onDestroy() {
        navigation?.dispose()
        if (activity?.isChangingConfigurations == true) retained[key] = presentationModel else presentationModel.destroy()
        super.onDestroy()
    }

    private companion object {
        const val KEY = "presentation_model_key"
        val retained = HashMap<String, PresentationModel>()
    }
}
