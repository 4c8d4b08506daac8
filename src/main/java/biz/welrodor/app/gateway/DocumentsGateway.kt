/*
 * Holds the documents of the fax being made in a BehaviorRelay. Callers see that list through
 * `documents`. addDocument puts a wrapper in the list and passes it to upload. upload gets the
 * file and starts the work, and emits the wrapper on each status change. The wrappers are changed
 * in place, so every step pushes the same list again to notify observers.
 */
package biz.welrodor.app.gateway

import biz.welrodor.app.domain.cover.coverPageFromJson
import biz.welrodor.app.domain.document.DocumentSource
import biz.welrodor.app.domain.document.DocumentStatus.FAULTED
import biz.welrodor.app.domain.document.DocumentStatus.PROCESSED_AND_PREVIEW_READY
import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.interactors.document.Document
import biz.welrodor.app.interactors.document.DocumentStatus
import biz.welrodor.app.interactors.document.DocumentWrapper
import biz.welrodor.app.network.ServerApi
import biz.welrodor.app.network.dto.updateFrom
import biz.welrodor.app.system.ResourceHelper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The documents of the fax being made. Each added document is copied into the app's storage,
 * uploaded, and asked for until the server has made its pages and previews; every step is
 * emitted. A failed upload stays in the list with its error, to be retried.
 */
class DocumentsGateway(
    private val api: ServerApi,
    private val resourcesHelper: ResourceHelper,
    private val fileGateway: FileGateway,
    private val analyticsGateway: AnalyticsGateway
) {

    /**
     * The relay starts with an empty list, so value is never null and the !! reads cannot fail.
     */
    private val documentsRelay = BehaviorRelay.createDefault(emptyList<DocumentWrapper<*>>())

    val documents: Observable<List<DocumentWrapper<*>>> = documentsRelay.hide()

    fun addDocument(uriString: String, documentSource: DocumentSource, isCoverPage: Boolean = false): Flowable<DocumentWrapper<*>> {
        analyticsGateway.addDocumentClicked(documentSource)
        val wrapper = DocumentWrapper(uriString, documentSource, isCoverPage, Document(sizeInBytes = 0))
        // A new cover page takes the place of the one before.
        documentsRelay.accept(documentsRelay.value!!.filterNot { isCoverPage && it.isCoverPage } + wrapper)
        // The wrapper is in the list before the upload starts, so the screen shows it at once.
        return upload(wrapper)
    }

    /**
     * A file that can't be read fails the flow; a failed upload or processing marks the document.
     */
    fun upload(wrapper: DocumentWrapper<*>): Flowable<DocumentWrapper<*>> =
        Single.fromCallable { if (wrapper.isCoverPage) File(wrapper.localUriString) else fileGateway.copyFileToStorage(wrapper.localUriString) }
            .flatMapObservable { file ->
                wrapper.documents.forEach { it.throwable = null; it.status = DocumentStatus.NOT_READY }
                // Upload and polling errors mark every document of the wrapper FAULTED and
                // complete normally. An error from reading or copying the file comes earlier and
                // fails the flow.
                uploadAndProcess(wrapper, file).onErrorReturn { error ->
                    wrapper.documents.forEach { it.throwable = error; it.status = DocumentStatus.FAULTED }
                    wrapper
                }
            }
            .startWith(wrapper)
            .doOnNext { documentsRelay.accept(documentsRelay.value!!) }
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)

    private fun uploadAndProcess(wrapper: DocumentWrapper<*>, file: File): Observable<DocumentWrapper<*>> =
        (if (wrapper.isCoverPage) api.uploadCoverPage(coverPageFromJson(file.readText())) else api.uploadDocument(file))
            .flatMapObservable { uploaded ->
                wrapper.id = uploaded.documentId
                // The first poll runs at once, then one runs each POLL_SECONDS. concatMapSingle
                // keeps only one request in flight at a time.
                Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                    .concatMapSingle { api.getDocument(uploaded.documentId) }
                    .map<DocumentWrapper<*>> { wrapper.updateFrom(it); wrapper }
                    .doOnNext { if (it.status == FAULTED) throw IOException("The server could not read the document") }
                    .takeUntil { it.status == PROCESSED_AND_PREVIEW_READY }
            }

    fun removeDocuments(documents: List<DocumentWrapper<*>>) = documentsRelay.accept(documentsRelay.value!! - documents.toSet())

    /**
     * For example, [A,B,C] with from 0 and to 2 removes A, giving [B,C], then inserts it at index
     * 2, giving [B,C,A].
     */
    fun moveDocument(from: Int, to: Int) = documentsRelay.accept(documentsRelay.value!!.toMutableList().apply { add(to, removeAt(from)) })

    /**
     * Throws if any document has not received an id from the upload yet.
     */
    fun documentIds(): List<Int> = documentsRelay.value!!.map { it.id!! }

    /**
     * Only the list is emptied; the copied files stay on disk.
     */
    fun clear() = documentsRelay.accept(emptyList())

    private companion object {
        const val POLL_SECONDS = 1L
    }
}
