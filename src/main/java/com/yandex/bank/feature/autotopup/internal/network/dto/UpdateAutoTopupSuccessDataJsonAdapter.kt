/*
 * Maps UpdateAutoTopupSuccessData to and from a JSON object with one required "request_id" string.
 * fromJson walks the keys and reads the value through a String adapter taken from Moshi once, at
 * construction. It calls the constructor only after endObject, and toJson writes the key and value
 * inside one object.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateAutoTopupSuccessDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAutoTopupSuccessData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): UpdateAutoTopupSuccessData {
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, so extra fields in the payload do not break parsing. A null
      // value throws unexpectedNull.
      when (reader.selectName(options)) {
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requestId", "request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateAutoTopupSuccessData(
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateAutoTopupSuccessData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }

  /**
   * The 48 reserved characters fit the label exactly: 21 for the prefix and its opening
   * parenthesis, 26 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdateAutoTopupSuccessData").append(')') }
}
