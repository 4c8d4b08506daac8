package biz.welrodor.app.interactors.document

import biz.welrodor.app.interactors.contacts.ContactData
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A sent fax to send again: its recipient and documents, for the new fax to take.
 */
class ResendInteractor {

    private val coverPage = PublishRelay.create<DocumentWrapper<*>>()
    private val documents = PublishRelay.create<DocumentWrapper<*>>()
    private val contacts = PublishRelay.create<ContactData>()

    fun observeCoverPage(): Observable<DocumentWrapper<*>> = coverPage.hide()

    fun observeDocuments(): Observable<DocumentWrapper<*>> = documents.hide()

    fun observeContacts(): Observable<ContactData> = contacts.hide()
}
