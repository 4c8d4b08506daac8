/*
 * The id the server gives an uploaded document.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

class DocumentUploadResponse(
    @Json(name = "id")
    val documentId: Int
)
