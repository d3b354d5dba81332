/*
 * Converts the nested pin token object, with required string fields id and value, to and from
 * JSON. A single String adapter serves both fields. fromJson fills them by key index and skips
 * unknown keys. It rejects a null or missing value for either field, so a built token always has
 * both parts. toJson writes id and then value.
 */
package com.yandex.bank.feature.pin.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IssuePinTokenResponse_PinTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssuePinTokenResponse.PinTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  /**
   * value reuses this adapter as well. The "id" argument is only the label passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): IssuePinTokenResponse.PinTokenResponse {
    var id: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Errors for this field name the property value__, because that is the string passed here.
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For example, {"id":"t1"} reaches this point with value still null, so building the token
    // throws missingProperty for value.
    reader.endObject()
    return IssuePinTokenResponse.PinTokenResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: IssuePinTokenResponse.PinTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("IssuePinTokenResponse.PinTokenResponse").append(')')
  }
}
