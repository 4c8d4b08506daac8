/*
 * Declares the Retrofit HTTP endpoints for the account, documents, faxes, credits and push tokens.
 * Each returns a Single of retrofit2 Response, so callers receive the status code and error body
 * as well as the parsed body. ServerApi has matching method names but takes domain inputs.
 * createFax takes document ids such as those from uploads, and sendFax takes a fax id in its path.
 */
package biz.welrodor.app.network

import biz.welrodor.app.network.dto.AccountResponse
import biz.welrodor.app.network.dto.AddCreditsResponse
import biz.welrodor.app.network.dto.DeleteAccountResponse
import biz.welrodor.app.network.dto.DocumentResponse
import biz.welrodor.app.network.dto.DocumentUploadResponse
import biz.welrodor.app.network.dto.HistoryResponse
import biz.welrodor.app.network.dto.NewFaxResponse
import biz.welrodor.app.network.dto.PushTokenResponse
import biz.welrodor.app.network.dto.SendAccountHistoryResponse
import biz.welrodor.app.network.dto.SendFaxResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface RetrofitApi {

    @GET("account")
    fun getAccount(): Single<Response<AccountResponse>>

    /**
     * The caller builds the single part with its own form name and body;
     * UPLOAD_DOCUMENT_DATA_PART_NAME below is the name defined for document data.
     */
    @POST("documents/upload")
    @Multipart
    fun uploadDocument(@Part data: MultipartBody.Part): Single<Response<DocumentUploadResponse>>

    /**
     * The fields are sent as an application/x-www-form-urlencoded body. This call sends a receipt
     * and a transaction id, while addCredits posts to a separate path with a package name, product
     * id and token.
     */
    @FormUrlEncoded
    @POST("account/add_credits")
    fun addTestCredits(
        @Field("receipt") receipt: String,
        @Field("transactionId") transactionId: String
    ): Single<Response<AddCreditsResponse>>

    @FormUrlEncoded
    @POST("account/add_credits_android")
    fun addCredits(
        @Field("packageName") packageName: String,
        @Field("productId") productId: String,
        @Field("token") token: String
    ): Single<Response<AddCreditsResponse>>

    /**
     * Retrofit repeats the key once for each list element, so [3, 7] is sent as
     * documentIds=3&documentIds=7. The Kotlin name phoneNumber goes out as the field number.
     */
    @FormUrlEncoded
    @POST("faxes/new")
    fun createFax(
        @Field("documentIds") documentIds: List<Int>,
        @Field("number") phoneNumber: String
    ): Single<Response<NewFaxResponse>>

    /**
     * faxId is put into the path, so 42 becomes faxes/42/send. The POST carries no fields.
     */
    @POST("faxes/{faxId}/send")
    fun sendFax(@Path("faxId") faxId: Int): Single<Response<SendFaxResponse>>

    @GET("documents/{documentId}")
    fun getDocument(@Path("documentId") documentId: Int): Single<Response<DocumentResponse>>

    @FormUrlEncoded
    @POST("account/set_push_token")
    fun setPushToken(
        @Field("token") token: String,
        @Field("tokenType") tokenType: String
    ): Single<Response<PushTokenResponse>>

    @FormUrlEncoded
    @POST("account/delete_account")
    fun deleteAccount(
        @Field("accountId") accountId: String
    ): Single<Response<DeleteAccountResponse>>

    @GET("faxes/history")
    fun history(): Single<Response<HistoryResponse>>

    @FormUrlEncoded
    @POST("account/send_account_history")
    fun sendAccountHistory(@Field("email") email: String): Single<Response<SendAccountHistoryResponse>>

    companion object {
        const val UPLOAD_DOCUMENT_DATA_PART_NAME = "documentData"
    }
}
