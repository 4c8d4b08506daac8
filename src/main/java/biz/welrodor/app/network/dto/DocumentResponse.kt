package biz.welrodor.app.network.dto

import com.squareup.moshi.Json

/**
 * The preview link holds "{page}" where the zero-based page number goes.
 */
class DocumentResponse(
    @Json(name = "pagesCount") val pagesCount: Int?,
    @Json(name = "previewLink") val previewLink: String?,
    @Json(name = "status") val status: DocumentStatus?
)
