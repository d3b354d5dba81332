/*
 * Converts ChangePhoneSendCodeRequest to and from a JSON object with a single application_id key,
 * using Moshi's streaming reader and writer. fromJson skips unknown keys and fails when
 * application_id is null or absent, so it either returns a complete object or throws.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChangePhoneSendCodeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneSendCodeRequest>() {
  /**
   * selectName yields 0 for application_id and -1 for anything else, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("application_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationId")

  public override fun fromJson(reader: JsonReader): ChangePhoneSendCodeRequest? {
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
          // A repeated key overwrites the earlier value, while a JSON null throws immediately.
          applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
              "application_id", reader)
        }
      }
    }
    reader.endObject()
    return ChangePhoneSendCodeRequest(
        applicationId =
        applicationId
        ?: throw Util.missingProperty("applicationId", "application_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePhoneSendCodeRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application_id")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.endObject()
  }

  /**
   * 48 = 21 prefix characters + 26 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChangePhoneSendCodeRequest").append(')') }
}
