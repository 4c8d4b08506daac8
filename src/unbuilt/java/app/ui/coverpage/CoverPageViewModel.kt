/*
 * Exposes the cover page's domain objects to a screen by resolving them from a dependency scope
 * that lives exactly as long as this ViewModel. The scope is created when the instance is
 * constructed and closed when the ViewModel is cleared.
 */
package app.ui.coverpage

import androidx.lifecycle.ViewModel

import biz.welrodor.app.utils.common.RefWatcher
import biz.welrodor.app.utils.koin.closeScope
import biz.welrodor.feature.coverpage.internal.domain.CoverPageInteractor
import biz.welrodor.feature.coverpage.internal.domain.FileResolver
import biz.welrodor.feature.coverpage.internal.domain.PageRepository
import biz.welrodor.feature.coverpage.internal.domain.PdfPageUseCase
import biz.welrodor.feature.coverpage.internal.domain.SettingsUseCase

import navigation.NavigationPort

import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class CoverPageViewModel(
    val refWatcher: RefWatcher,
    val navigationPort: NavigationPort
) : ViewModel() {

    /**
     * The scope must be declared first, since the property initializers below run in order and
     * each resolves from it.
     */
    val scope = KoinJavaComponent.getKoin().createScope(toString(), TypeQualifier(CoverPageViewModel::class))
    val coverPageInteractor: CoverPageInteractor = scope.get()
    val settingsUseCase: SettingsUseCase = scope.get()
    val pageRepository: PageRepository = scope.get()
    val fileResolver: FileResolver = scope.get()
    val pdfPageUseCase: PdfPageUseCase = scope.get()

    /**
     * The scope is closed before this instance is passed to refWatcher and before the superclass
     * cleanup.
     */
    override fun onCleared() {
        scope.closeScope(refWatcher)
        refWatcher.watchRef(this)
        super.onCleared()
    }
}
