/*
 * Converts ChangePhoneApplicationStatusRequest to and from JSON with Moshi's streaming API.
 * fromJson matches each key against a prebuilt options table and hands the value to a String
 * adapter, and toJson writes the one key back. Reading either returns a complete object or throws;
 * it never yields one without an application id.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChangePhoneApplicationStatusRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneApplicationStatusRequest>() {
  /**
   * selectName returns 0 for application_id and -1 for any other key, and the when branches below
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("application_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationId")

  public override fun fromJson(reader: JsonReader): ChangePhoneApplicationStatusRequest? {
    var applicationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws at once, while a repeated key just overwrites the earlier value; an
          // absent key is caught after the loop instead.
          applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
              "application_id", reader)
        }
      }
    }
    reader.endObject()
    return ChangePhoneApplicationStatusRequest(
        applicationId =
        applicationId
        ?: throw Util.missingProperty("applicationId", "application_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePhoneApplicationStatusRequest?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application_id")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.endObject()
  }

  /**
   * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ChangePhoneApplicationStatusRequest").append(')') }
}
