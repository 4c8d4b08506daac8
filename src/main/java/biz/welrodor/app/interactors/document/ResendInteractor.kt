package biz.welrodor.app.interactors.document

import app.resend.ContactsToResend
import biz.welrodor.app.gateway.history.HistoryDatabaseGateway
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import timber.log.Timber

/**
 * Hands a sent fax to the New fax screen to be sent again: resend looks the fax up in the stored
 * history and passes its recipient to the observers of observeContacts (NewFaxPm, which the
 * primary screen makes with its tabs, before any fax can be resent). The history keeps no
 * documents of a sent fax, so the recipient is all that goes.
 */
class ResendInteractor(private val historyDatabaseGateway: HistoryDatabaseGateway) {

    private val coverPage = PublishRelay.create<DocumentWrapper<*>>()
    private val documents = PublishRelay.create<DocumentWrapper<*>>()
    private val contacts = PublishRelay.create<ContactsToResend>()

    /**
     * An id not in the history sends nothing; a read error is only logged.
     */
    fun resend(faxId: Int) {
        historyDatabaseGateway.getHistory()
            .subscribe(
                { history ->
                    history.firstOrNull { it.id == faxId }?.let { contacts.accept(ContactsToResend(it.phoneNumber)) }
                },
                { Timber.e(it) }
            )
    }

    fun observeCoverPage(): Observable<DocumentWrapper<*>> = coverPage.hide()

    fun observeDocuments(): Observable<DocumentWrapper<*>> = documents.hide()

    /**
     * A PublishRelay: observers must subscribe before resend is called, or the recipient is lost.
     */
    internal fun observeContacts(): Observable<ContactsToResend> = contacts.hide()
}
