/*
 * Moshi adapter pair that converts FaxesErrorCode to and from strings by handing
 * StringToEnumAdapter a map from each constant's exact name to the constant, with Other as the
 * default it is given.
 */
package biz.welrodor.app.network.adapter

import biz.welrodor.app.network.dto.FaxesErrorCode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class FaxesErrorCodeAdapter {

    private val map = mutableMapOf<String, FaxesErrorCode>().apply {
        FaxesErrorCode.values().forEach { this[it.name] = it }
    }
    private val adapter = StringToEnumAdapter(map, FaxesErrorCode.Other)

    @FromJson
    fun fromJson(key: String): FaxesErrorCode = adapter.fromJson(key)

    @ToJson
    fun toJson(value: FaxesErrorCode) = adapter.toJson(value)

}
