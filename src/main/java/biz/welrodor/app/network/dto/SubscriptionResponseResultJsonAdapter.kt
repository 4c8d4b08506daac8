/*
 * Reads and writes the JSON envelope {"result": {...}}, handing the inner object to the
 * SubscriptionResponse adapter obtained from Moshi. The result key is required: a missing key or a
 * null value makes fromJson throw, and any unknown keys beside it are skipped.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionResponseResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * This adapter is taken from Moshi rather than built directly, so whatever adapter Moshi
   * resolves for SubscriptionResponse is used.
   */
  private val subscriptionResponseAdapter: JsonAdapter<SubscriptionResponse> =
      moshi.adapter(SubscriptionResponse::class.java, emptySet(), "result")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponseResult").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionResponseResult {
    var result: SubscriptionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = subscriptionResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionResponseResult(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionResponseResult?) {
    // toJson mirrors fromJson by refusing null; wrapping the adapter with nullSafe() is the way to
    // write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    subscriptionResponseAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
