package biz.welrodor.app.interactors.cover_page

import biz.welrodor.app.domain.cover.CoverPage
import biz.welrodor.app.domain.cover.toJson
import biz.welrodor.app.gateway.FileGateway
import biz.welrodor.app.ui.coverpage.CoverPageResultListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The fax's cover page: a cover page made in the editor is kept in a file, whose path goes on to
 * the fax's documents.
 */
class CoverPageInteractor(private val fileGateway: FileGateway) : CoverPageResultListener {

    private val latestCoverPage = PublishRelay.create<String>()

    val observeLatestCoverPage: Observable<String> = latestCoverPage.hide()

    override fun coverPageAdded(coverPage: CoverPage) {
        val file = fileGateway.createFile(COVER_PAGE_FILE_NAME).apply { writeText(coverPage.toJson()) }
        latestCoverPage.accept(file.path)
    }

    fun clearCache() {
        fileGateway.createFile(COVER_PAGE_FILE_NAME).delete()
    }

    private companion object {
        const val COVER_PAGE_FILE_NAME = "cover_page.json"
    }
}
