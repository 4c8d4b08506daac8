/*
 * Adapts RetrofitApi to ServerApi: each method forwards its arguments to one RetrofitApi call and
 * passes the resulting Single<Response> through handleError. That step turns a non-2xx response
 * into an ApiException carrying an ApiError, and otherwise unwraps the body; Completable methods
 * then drop that body. Both uploads post to the same uploadDocument endpoint and differ only in
 * the multipart part. A file goes as is under documentData, while a cover page is serialized to
 * JSON, encoded as UTF-16LE and sent as file.cover.
 */
package biz.welrodor.app.network

import biz.welrodor.app.domain.cover.CoverPage
import biz.welrodor.app.domain.error.ApiError
import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.network.dto.AccountResponse
import biz.welrodor.app.network.dto.AddCreditsResponse
import biz.welrodor.app.network.dto.DocumentResponse
import biz.welrodor.app.network.dto.DocumentUploadResponse
import biz.welrodor.app.network.dto.ErrorResponse
import biz.welrodor.app.network.dto.HistoryResponse
import biz.welrodor.app.network.dto.NewFaxResponse
import biz.welrodor.app.network.dto.PushTokenResponse
import biz.welrodor.app.network.dto.SendFaxResponse
import biz.welrodor.app.network.dto.toApiError

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit

class ServerApiImpl(
    private val api: RetrofitApi,
    private val retrofit: Retrofit
) : ServerApi {
    companion object {
        private const val TEST_CREDITS_RECEIPT = "50credits"
        private const val TEST_CREDITS_TRANSACTION_ID = "TRANSACTION_ID"

        private const val TOKEN_TYPE = "android"

        private const val COVER_PAGE_DATE_TIME_KEY = "DateTime"
        private const val COVER_PAGE_FROM_KEY = "From"
        private const val COVER_PAGE_CONTACT_KEY = "Contact"
        private const val COVER_PAGE_COMMENT_KEY = "Comment"
        private const val COVER_PAGE_PAGES_KEY = "Pages"
        private const val COVER_PAGE_TO_PHONE_KEY = "ToPhone"

        /**
         * These are substituted for null cover page fields so that each key is always written,
         * because JSONObject.put with a null value removes the key instead of storing it.
         */
        private const val COVER_PAGE_FROM_DEFAULT_VALUE = ""
        private const val COVER_PAGE_CONTACT_DEFAULT_VALUE = ""
        private const val COVER_PAGE_COMMENT_DEFAULT_VALUE = ""
        private const val COVER_PAGE_TO_PHONE_DEFAULT_VALUE = ""

        /**
         * This is set by hand because the cover part is built with Part.create, which takes raw
         * headers rather than a field name and a filename.
         */
        private const val HEADER_CONTENT_DISPOSITION_KEY = "Content-Disposition"
        private const val HEADER_CONTENT_DISPOSITION_VALUE =
            "form-data; name=\"file.cover\"; filename=\"file.cover\""
    }

    override fun getAccount(): Single<AccountResponse> = api.getAccount().handleError()

    override fun setPushToken(token: String): Single<PushTokenResponse> =
        api.setPushToken(token, TOKEN_TYPE).handleError()

    override fun uploadDocument(file: File): Single<DocumentUploadResponse> =
        api.uploadDocument(createMultipartBody(file)).handleError()

    override fun uploadCoverPage(coverPage: CoverPage): Single<DocumentUploadResponse> =
        api.uploadDocument(createMultipartBody(coverPage)).handleError()

    override fun getDocument(documentId: Int): Single<DocumentResponse> =
        api.getDocument(documentId).handleError()

    override fun createFax(documentIds: List<Int>, phoneNumber: String): Single<NewFaxResponse> =
        api.createFax(documentIds, phoneNumber).handleError()

    override fun sendFax(faxId: Int): Single<SendFaxResponse> =
        api.sendFax(faxId).handleError()

    override fun history(): Single<HistoryResponse> = api.history().handleError()

    /**
     * The purchase's packageName, productId and token are forwarded in that order, which must
     * match the parameter order of RetrofitApi.addCredits.
     */
    override fun addCredits(purchase: Purchase): Single<AddCreditsResponse> =
        api.addCredits(purchase.packageName, purchase.productId, purchase.token).handleError()

    /**
     * This takes no purchase and always sends the same fixed receipt and transaction id.
     */
    override fun addTestCredits(): Single<AddCreditsResponse> =
        api.addTestCredits(TEST_CREDITS_RECEIPT, TEST_CREDITS_TRANSACTION_ID).handleError()

    override fun deleteAccount(accountId: String): Completable =
        api.deleteAccount(accountId).handleError().toCompletable()

    override fun sendAccountHistory(email: String): Completable =
        api.sendAccountHistory(email).handleError().toCompletable()

    /**
     * The check runs in doOnSuccess before map, so a failed response becomes an ApiException in
     * the error channel and is never unwrapped to a body.
     */
    private fun <T> Single<Response<T>>.handleError() =
        doOnSuccess { it.handleError() }
            .map { it.body()!! }

    /**
     * Throws for any non-2xx response, so callers only ever get the mapped body of a successful
     * call. The error body is parsed with the Retrofit instance's own converter for ErrorResponse;
     * a body that it cannot parse gives UNKNOWN_ERROR.
     */
    private fun Response<*>.handleError() {
        if (isSuccessful) return
        // runCatching catches every failure on this path: no converter for ErrorResponse, a null
        // error body, a body that does not parse, or a null result hit by !!. For example, a 500
        // reply with an HTML body fails to parse and gives ApiError(UNKNOWN_ERROR, message()),
        // where message() is the HTTP reason phrase.
        val responseBody = runCatching {
            retrofit.responseBodyConverter<ErrorResponse>(
                ErrorResponse::class.java,
                emptyArray()
            ).convert(errorBody())!!.toApiError()
        }.getOrElse { ApiError(ApiException.UNKNOWN_ERROR, message()) }
        // The exception is thrown inside doOnSuccess, so RxJava delivers it to the subscriber's
        // error path instead of as a success value.
        throw ApiException(responseBody)
    }

    private fun createMultipartBody(file: File): MultipartBody.Part {
        // A null media type leaves the part without a Content-Type. OkHttp reads the file only
        // when the request is written, so the file must still exist at that point.
        val fileRequestBody = RequestBody.create(null, file)
        return MultipartBody.Part.createFormData(
            "documentData",
            file.name,
            fileRequestBody
        )
    }

    private fun createMultipartBody(coverPage: CoverPage): MultipartBody.Part {
        val json = JSONObject().apply {
            put(COVER_PAGE_DATE_TIME_KEY, coverPage.dateTime)
            put(COVER_PAGE_FROM_KEY, coverPage.from ?: COVER_PAGE_FROM_DEFAULT_VALUE)
            put(COVER_PAGE_CONTACT_KEY, coverPage.contact ?: COVER_PAGE_CONTACT_DEFAULT_VALUE)
            put(COVER_PAGE_COMMENT_KEY, coverPage.comment ?: COVER_PAGE_COMMENT_DEFAULT_VALUE)
            put(COVER_PAGE_TO_PHONE_KEY, coverPage.toPhone ?: COVER_PAGE_TO_PHONE_DEFAULT_VALUE)
            put(COVER_PAGE_PAGES_KEY, coverPage.pages)
        }
        // UTF-16LE is written without a byte order mark, at two bytes per ASCII character, so the
        // opening brace goes out as 0x7B 0x00. Nothing in the part declares this encoding.
        val fileRequestBody =
            RequestBody.create(
                null,
                json.toString().toByteArray(Charsets.UTF_16LE)
            )
        val headers =
            Headers.of(HEADER_CONTENT_DISPOSITION_KEY, HEADER_CONTENT_DISPOSITION_VALUE)
        // Content-Type must not appear in these headers, because Part.create rejects it. The null
        // media type above keeps it out.
        return MultipartBody.Part.create(headers, fileRequestBody)
    }
}
