/*
 * Converts IssuePinTokenRequest to and from a JSON object with one string field, device_id.
 * fromJson walks the object's keys and matches each against the prebuilt options. Index 0 fills
 * deviceId and any other key is skipped with its value. Once the object closes, deviceId must have
 * been seen. toJson writes that single key back.
 */
package com.yandex.bank.feature.pin.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IssuePinTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssuePinTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceId")

  public override fun fromJson(reader: JsonReader): IssuePinTokenRequest {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name it does not list. For
      // example, {"device_id":"a","x":1} sets deviceId to "a" and then skips x.
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull, while an absent key fails later with
        // missingProperty.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "device_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IssuePinTokenRequest(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: IssuePinTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IssuePinTokenRequest").append(')')
  }
}
