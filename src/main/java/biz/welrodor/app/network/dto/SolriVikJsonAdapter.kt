/*
 * Reads and writes SolriVik with Moshi, one field at a time. fromJson scans keys in any order and
 * dispatches on the index selectName returns. It rejects an explicit null for id, status, number
 * or pagesCount at once. After the object closes, any of those four still missing throws
 * missingProperty. callerNumber, sentTime, deliveredTime and error may be null or absent. toJson
 * writes all eight keys in a fixed order and hands the nested error to Moshi's FaxesError adapter.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi adapter for SolriVik that maps JSON names such as number and callerNumber to the Kotlin
 * property names.
 */
internal class SolriVikJsonAdapter(moshi: Moshi) : JsonAdapter<SolriVik>() {
    /**
     * Indices 0 to 7 follow this order and are matched by the when branches in fromJson, so the
     * two must change together.
     */
    private val options = JsonReader.Options.of("id",
        "status",
        "number",
        "callerNumber",
        "pagesCount",
        "sentTime",
        "deliveredTime",
        "error")

    /**
     * One Int adapter serves both id and pagesCount; "faxId" only labels lookup errors.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "faxId")

    private val faxStatusAdapter = moshi.adapter<FaxStatus>(FaxStatus::class.java, emptySet(), "status")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")

    /**
     * This is the same String type as stringAdapter. Whether null is allowed is decided by the ?:
     * throws in fromJson, not by the adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sentFrom")

    /**
     * Shared by sentTime and deliveredTime. Moshi has no built-in Date support, so the passed
     * instance must have a Date adapter registered, or this lookup fails at construction.
     */
    private val nullableDateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "sentTime")

    /**
     * Nested error objects are delegated to whatever adapter Moshi resolves for FaxesError.
     */
    private val nullableFaxesErrorAdapter = moshi.adapter<FaxesError>(FaxesError::class.java, emptySet(),
        "error")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SolriVik").append(')')
    }

    override fun fromJson(reader: JsonReader): SolriVik {
        // Each local starts as null so that required keys missing from the JSON can be detected
        // after the loop.
        var faxId: Int? = null
        var status: FaxStatus? = null
        var phoneNumber: String? = null
        var sentFrom: String? = null
        var pagesCount: Int? = null
        var sentTime: Date? = null
        var deliveredTime: Date? = null
        var error: FaxesError? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws right away, and the message names both the
                    // property faxId and the JSON key id.
                    faxId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faxId", "id",
                        reader)
                }
                1 -> {
                    status = faxStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "number", reader)
                }
                // A null or absent callerNumber leaves sentFrom null, which the model accepts.
                3 -> sentFrom = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // A value of 0 is accepted; only null or absence is an error.
                    pagesCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pagesCount", "pagesCount", reader)
                }
                5 -> sentTime = nullableDateAdapter.fromJson(reader)
                6 -> deliveredTime = nullableDateAdapter.fromJson(reader)
                // A null error means the fax record carries no error object.
                7 -> error = nullableFaxesErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested arrays or objects under unknown keys, which
                    // keeps the reader aligned with the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only here, after the whole object is read. For example, an
        // object with id, status and number but no pagesCount throws missingProperty for
        // pagesCount.
        return SolriVik(
            faxId = faxId ?: throw Util.missingProperty("faxId", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "number", reader),
            sentFrom = sentFrom,
            pagesCount = pagesCount ?: throw Util.missingProperty("pagesCount", "pagesCount", reader),
            sentTime = sentTime,
            deliveredTime = deliveredTime,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: SolriVik?) {
        // Writing a null SolriVik throws; wrap the adapter in nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written even when optional values are null, so the output shape is
        // always the same.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.faxId)

        writer.name("status")
        faxStatusAdapter.toJson(writer, value.status)

        writer.name("number")
        stringAdapter.toJson(writer, value.phoneNumber)

        // The sentFrom property goes out under its JSON name, callerNumber.
        writer.name("callerNumber")
        nullableStringAdapter.toJson(writer, value.sentFrom)

        writer.name("pagesCount")
        intAdapter.toJson(writer, value.pagesCount)

        writer.name("sentTime")
        nullableDateAdapter.toJson(writer, value.sentTime)

        writer.name("deliveredTime")
        nullableDateAdapter.toJson(writer, value.deliveredTime)

        writer.name("error")
        nullableFaxesErrorAdapter.toJson(writer, value.error)

        writer.endObject()
    }
}
