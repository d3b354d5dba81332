/*
 * Converts PushAckRequest to and from JSON using Moshi streaming calls. Each instance builds its
 * key table and String adapter once. fromJson scans the object's keys and builds the request only
 * after endObject. toJson writes the single key. Reading fails on a missing or null
 * notification_id, and writing fails on a null request.
 */
package com.yandex.bank.feature.push.impl.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

/**
 * ```
 * // Fake class that looks the same as PushAckRequest.
 * @JsonClass(generateAdapter = true)
 * data class PushAckRequest(
 *   @JsonName(name = "notification_id") val pushMessageId: String
 * )
 * ```
 */
class PushAckRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushAckRequest>() {

  /**
   * selectName returns index 0 for notification_id and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pushMessageId")

  override fun fromJson(reader: JsonReader): PushAckRequest {
    var pushMessageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here. A key that is absent altogether is caught only after
        // the loop.
        0 -> pushMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pushMessageId", "notification_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, the last value read wins, because each match overwrites
    // pushMessageId.
    return PushAckRequest(
        pushMessageId = pushMessageId ?: throw Util.missingProperty("pushMessageId", "notification_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PushAckRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification_id")
    stringAdapter.toJson(writer, value.pushMessageId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PushAckRequest)"
}
