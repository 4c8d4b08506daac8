package biz.welrodor.app.interactors.cover_page

import biz.welrodor.app.domain.cover.CoverPage
import biz.welrodor.app.domain.cover.toJson
import biz.welrodor.app.domain.gateway.RecipientGateway
import biz.welrodor.app.gateway.FileGateway
import biz.welrodor.app.repository.cover_page.LatestCoverPageRepository
import biz.welrodor.app.ui.coverpage.CoverPageResultListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import recipients.Recipient

/**
 * The fax's cover page: a saved cover page is kept in a file, whose path goes on to the fax's
 * documents; the sender's name and contacts are remembered for the next one.
 */
class CoverPageInteractor(
    private val fileGateway: FileGateway,
    private val latestCoverPageRepository: LatestCoverPageRepository,
    private val recipientGateway: RecipientGateway
) : CoverPageResultListener {

    /**
     * Emits the path of each written cover page file; an observer that subscribes later misses
     * earlier paths.
     */
    private val latestCoverPage = PublishRelay.create<String>()

    private var savedCoverPage: CoverPage? = null

    val observeLatestCoverPage: Observable<String> = latestCoverPage.hide()

    /**
     * The cover page saved for this fax, or a new one from the remembered sender.
     */
    val coverPage: CoverPage
        get() = savedCoverPage
            ?: CoverPage(System.currentTimeMillis(), latestCoverPageRepository.name, latestCoverPageRepository.contacts, "")

    fun saveCoverPage(from: String, contacts: String, message: String) {
        // The sender is remembered before the page is built, so the next fax starts from it.
        latestCoverPageRepository.setSenderName(from)
        latestCoverPageRepository.setSenderContacts(contacts)
        // Empty unless the recipient was entered and has a phone number.
        val toPhone = (recipientGateway.recipient.value as? Recipient.Entered)?.contact?.phoneNumber?.number ?: ""
        coverPageAdded(CoverPage(System.currentTimeMillis(), from, contacts, message, toPhone))
    }

    override fun coverPageAdded(coverPage: CoverPage) {
        savedCoverPage = coverPage
        // Each saved page writes the file named COVER_PAGE_FILE_NAME, so its path is the same
        // every time.
        val file = fileGateway.createFile(COVER_PAGE_FILE_NAME).apply { writeText(coverPage.toJson()) }
        latestCoverPage.accept(file.path)
    }

    /**
     * Afterwards coverPage falls back to a new page from the remembered sender.
     */
    fun clearCache() {
        savedCoverPage = null
        fileGateway.createFile(COVER_PAGE_FILE_NAME).delete()
    }

    private companion object {
        const val COVER_PAGE_FILE_NAME = "cover_page.json"
    }
}
