/*
 * Saves a fax's preview pages to local storage and records them. saveFilesLocally reads the
 * documents, turns each preview URL into a Page with the document's title and source, and copies
 * that URL through FileGateway. Each Page is then rebuilt with its copied URL. The list is sent
 * with faxId to singleFaxService, and sentCoverPageService is also called when a cover page is in
 * the list.
 */
package biz.welrodor.app.interactors.send_fax

import biz.welrodor.app.data.DocumentSource
import biz.welrodor.app.data.Page
import biz.welrodor.app.gateway.FileGateway
import biz.welrodor.app.gateway.documents.DocumentsGateway

import io.reactivex.u_2

import k.b.a_2

import m.e_2

class SaveFilesInteractor constructor(
    private val documentsGateway: DocumentsGateway,
    private val singleFaxService: e_2,
    private val fileGateway: FileGateway,
    private val sentCoverPageService: a_2
) {

    fun saveFilesLocally(faxId: Int): io.reactivex.a_2 {

        // Keeps the document name and source and replaces only the URL.
        fun updatePreviewUrl(oldPage: Page, newUrl: String): Page {
            return Page(newUrl, oldPage.documentName, oldPage.source)
        }

        return documentsGateway.getDocuments()
            .Y0(1).K0().t{ list ->
            mutableListOf<Page>().also { pages ->
                list.forEach{ document ->
                    document.previewUrls.map { u ->
                        pages.add(Page(u, document.title, document.documentSource))
                    }
                }
            }
        }.u(io.reactivex.e0.a_2.c()).I().h0{
            it
        }.a0({ page ->
            fileGateway.copyFileToStorage(page.url)
        }, { page, copiedFileUrl ->
            Pair(page, copiedFileUrl)
        }).t0{ pair ->
            updatePreviewUrl(pair.first, pair.second)
        }.g1().m{ pages ->
            singleFaxService.a(faxId, pages).e(u_2.s(pages))
        }.n { pages ->
            val coverPage = pages.firstOrNull { page ->
                page.source == DocumentSource.COVER_PAGE
            }
            // If b returns null, a_2.f() stands in, the same value used when no page is a cover
            // page.
            if (coverPage != null) {
                sentCoverPageService.b(faxId) ?: io.reactivex.a_2.f()
            } else {
                io.reactivex.a_2.f()
            }
        }.u(io.reactivex.android.c.a_2.a())
    }
}
