/*
 * Moshi JSON adapter that reads and writes FaxesError objects. fromJson walks the object's keys in
 * any order, dispatching on the index selectName returns. On duplicate keys the last value wins.
 * code must be present and non-null, while description and details may be null or absent. toJson
 * always writes all three keys in a fixed order.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FaxesErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FaxesError>() {
    /**
     * The order fixes the indices selectName returns: 0 code, 1 description, 2 details. Reordering
     * this list breaks the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("code",
        "description",
        "details")

    /**
     * Looked up once, at construction, from the passed Moshi instance; the "code" argument only
     * labels the property in lookup error messages.
     */
    private val faxesErrorCodeAdapter = moshi.adapter<FaxesErrorCode>(FaxesErrorCode::class.java, emptySet(),
        "code")

    /**
     * Shared by description and details; null tolerance comes from fromJson storing results
     * without a null check.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "description")

    /**
     * The capacity of 32 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 10
     * for "FaxesError", and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FaxesError").append(')')
    }

    override fun fromJson(reader: JsonReader): FaxesError {
        // Locals start as null, so after the loop a key that never appeared can be told apart from
        // one that was read.
        var code: FaxesErrorCode? = null
        var description: String? = null
        var details: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code fails here at once, before the rest of the
                    // object is read.
                    code = faxesErrorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                }
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> details = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread. skipValue consumes it, so the
                    // next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"description":"x"} leaves code null, so missingProperty throws instead of an
        // object being built.
        return FaxesError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value: FaxesError?) {
        // Null values are rejected here; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        faxesErrorCodeAdapter.toJson(writer, value.code)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)

        writer.endObject()
    }
}
