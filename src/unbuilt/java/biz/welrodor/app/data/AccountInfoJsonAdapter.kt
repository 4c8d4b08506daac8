/*
 * Moshi adapter that reads and writes AccountInfo as a JSON object with three named fields.
 * Reading collects each field into a nullable local, then builds AccountInfo only once all three
 * are present; writing emits the fields in a fixed order.
 */
package biz.welrodor.app.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfo>() {
    /**
     * Name order fixes the indexes selectName returns below: accountId 0, publicId 1, isRegistered
     * 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accountId", "publicId", "isRegistered")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "accountId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isRegistered"
    )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccountInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountInfo {
        var accountId: String? = null
        var publicId: String? = null
        var isRegistered: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values, so extra JSON keys are
            // ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once here, unlike an absent key, which is caught
                // after the loop.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountId", "accountId", reader)
                1 -> publicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publicId", "publicId", reader)
                2 -> isRegistered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isRegistered", "isRegistered", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field never seen throws missingProperty, e.g. {"accountId":"a","publicId":"b"} fails
        // on isRegistered.
        return AccountInfo(
            accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
            publicId = publicId ?: throw Util.missingProperty("publicId", "publicId", reader),
            isRegistered = isRegistered ?: throw Util.missingProperty("isRegistered", "isRegistered", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountInfo?) {
        // Rejects null; callers wanting null output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("publicId")
        stringAdapter.toJson(writer, value.publicId)
        writer.name("isRegistered")
        booleanAdapter.toJson(writer, value.isRegistered)

        writer.endObject()
    }
}
