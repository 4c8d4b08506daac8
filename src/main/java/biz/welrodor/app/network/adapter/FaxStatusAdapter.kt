package biz.welrodor.app.network.adapter

import biz.welrodor.app.network.dto.FaxStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that maps the fax status between JSON strings and FaxStatus; an unknown string
 * decodes to UNKNOWN.
 */
internal class FaxStatusAdapter {

    /**
     * Keys are the enum names, so wire strings must match FaxStatus names exactly, case included.
     */
    private val adapter = StringToEnumAdapter(FaxStatus.values().associateBy { it.name }, FaxStatus.UNKNOWN)

    @FromJson
    fun fromJson(key: String): FaxStatus = adapter.fromJson(key)

    @ToJson
    fun toJson(value: FaxStatus) = adapter.toJson(value)
}
