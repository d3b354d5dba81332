/*
 * Maps UnsubscribeRequest to and from a one-key JSON object using Moshi streaming calls. fromJson
 * loops over the keys, keeps only uuid and skips all others, then requires uuid after endObject.
 * toJson writes uuid alone and refuses a null request.
 */
package com.yandex.bank.feature.push.impl.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * ```
 * // Fake class that looks the same as UnsubscribeRequest.
 * @JsonClass(generateAdapter = true)
 * data class UnsubscribeRequest(
 *   @JsonName(name = "uuid") val uuid: String
 * )
 * ```
 */
class UnsubscribeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnsubscribeRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uuid")

  override fun fromJson(reader: JsonReader): UnsubscribeRequest {
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for uuid throws immediately. If uuid appears more than once, the last value
        // is kept.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent uuid is reported here with both its property name and its JSON name.
    return UnsubscribeRequest(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnsubscribeRequest?) {
    // A null request throws rather than writing JSON null. Callers that need null must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnsubscribeRequest)"
}
