/*
 * Defines the server contract the app calls, mirroring the Retrofit endpoints. It takes files and
 * domain values such as CoverPage and Purchase instead of raw form fields. It returns parsed
 * response bodies as Single, or Completable where no body is passed back.
 */
package biz.welrodor.app.network

import biz.welrodor.app.domain.cover.CoverPage
import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.network.dto.AccountResponse
import biz.welrodor.app.network.dto.AddCreditsResponse
import biz.welrodor.app.network.dto.DocumentResponse
import biz.welrodor.app.network.dto.DocumentUploadResponse
import biz.welrodor.app.network.dto.HistoryResponse
import biz.welrodor.app.network.dto.NewFaxResponse
import biz.welrodor.app.network.dto.PushTokenResponse
import biz.welrodor.app.network.dto.SendFaxResponse

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import org.json.JSONException

interface ServerApi {

    fun getAccount(): Single<AccountResponse>

    fun uploadDocument(file: File): Single<DocumentUploadResponse>

    @Throws(JSONException::class)
    fun uploadCoverPage(coverPage: CoverPage): Single<DocumentUploadResponse>

    /**
     * Has no parameters, although the endpoint needs a receipt and a transaction id, so
     * implementations supply both.
     */
    fun addTestCredits(): Single<AddCreditsResponse>

    fun addCredits(purchase: Purchase): Single<AddCreditsResponse>

    fun createFax(documentIds: List<Int>, phoneNumber: String): Single<NewFaxResponse>

    fun sendFax(faxId: Int): Single<SendFaxResponse>

    fun getDocument(documentId: Int): Single<DocumentResponse>

    /**
     * Only the token is passed in; the endpoint's tokenType field has to be filled by the
     * implementation.
     */
    fun setPushToken(token: String): Single<PushTokenResponse>

    /**
     * Returns Completable, so callers get only success or failure and never see the
     * DeleteAccountResponse body.
     */
    fun deleteAccount(accountId: String): Completable

    fun history(): Single<HistoryResponse>

    fun sendAccountHistory(email: String): Completable
}
