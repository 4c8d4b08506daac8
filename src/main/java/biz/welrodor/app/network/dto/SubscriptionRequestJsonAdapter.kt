/*
 * Converts SubscriptionRequest objects to and from a JSON object with the keys productId and
 * purchaseToken. fromJson streams through the object, matching each key against a prebuilt options
 * table and reading each value with one shared String adapter. toJson writes both keys in a fixed
 * order. Both fields are required and must not be null.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionRequest>() {
  /**
   * The index order here sets the when branches in fromJson: 0 is productId and 1 is
   * purchaseToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "purchaseToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionRequest {
    var productId: String? = null
    var purchaseToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once with unexpectedNull, while an absent key is caught after the
        // loop by missingProperty.
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        1 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "purchaseToken", "purchaseToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because the loop simply overwrites the
    // local.
    return SubscriptionRequest(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken",
            "purchaseToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value.purchaseToken)
    writer.endObject()
  }
}
