/*
 * Reads and writes SubscriptionResponse JSON, with one Moshi adapter per field type. fromJson
 * records which of the five keys appeared in a bit mask. It passes the values and the mask to the
 * class's defaults constructor, so keys that never appeared take the defaults declared in
 * SubscriptionResponse rather than the locals' starting values. That constructor is looked up once
 * by reflection and cached in constructorRef. toJson writes the five keys in a fixed order.
 */
package biz.welrodor.app.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class SubscriptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("isActive", "currentTime", "productId", "expirationTime",
      "cancellationTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "currentTime")

  /**
   * The "id" argument names the Kotlin property, while the JSON key read and written for it is
   * productId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expirationTime")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')') }

  /**
   * This is volatile so that a constructor cached by one thread is visible to the others; a race
   * at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionResponse>? = null

  public override fun fromJson(reader: JsonReader): SubscriptionResponse {
    var isActive: Boolean? = false
    var currentTime: Date? = null
    var id: String? = null
    var expirationTime: Date? = null
    var cancellationTime: Date? = null
    // The mask starts with all bits set, and bit i is cleared when option i is read. A bit that is
    // still set tells the constructor to use that parameter's default. Example: with only isActive
    // and productId present, bits 0 and 2 clear, giving 0xfffffffa, so currentTime, expirationTime
    // and cancellationTime take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "isActive", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currentTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentTime",
              "currentTime", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike options 0 and 1, a JSON null is accepted here and still clears the bit, so id
          // becomes null instead of the default "none".
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expirationTime = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cancellationTime = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef ?:
        SubscriptionResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Date::class.java, String::class.java, Date::class.java, Date::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        isActive,
        currentTime,
        id,
        expirationTime,
        cancellationTime,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("currentTime")
    dateAdapter.toJson(writer, value.currentTime)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("expirationTime")
    nullableDateAdapter.toJson(writer, value.expirationTime)
    writer.name("cancellationTime")
    nullableDateAdapter.toJson(writer, value.cancellationTime)
    writer.endObject()
  }
}
