package biz.welrodor.app.network.adapter

import biz.welrodor.app.network.dto.DocumentStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that maps the document status between JSON strings and DocumentStatus; an unknown
 * string decodes to UNKNOWN.
 */
internal class DocumentStatusAdapter {

    /**
     * Keys are the enum names, so wire strings must match DocumentStatus names exactly, case
     * included.
     */
    private val adapter = StringToEnumAdapter(DocumentStatus.values().associateBy { it.name }, DocumentStatus.UNKNOWN)

    @FromJson
    fun fromJson(key: String): DocumentStatus = adapter.fromJson(key)

    @ToJson
    fun toJson(value: DocumentStatus) = adapter.toJson(value)
}
