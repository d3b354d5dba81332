/*
 * Reads and writes UpdateAutoTopupResponse as a JSON object holding one "autotopup_id" string,
 * through Moshi's streaming reader and writer. fromJson passes that key's value to a String
 * adapter and builds the object only after the whole JSON object has been read. toJson writes the
 * same key back.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateAutoTopupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAutoTopupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("autotopup_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "autoTopupId")

  public override fun fromJson(reader: JsonReader): UpdateAutoTopupResponse {
    var autoTopupId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Key index 0 is "autotopup_id". Index -1 is any other key, which is skipped along with its
      // value, and a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> autoTopupId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autoTopupId", "autotopup_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here through missingProperty, while a JSON null has already failed when
    // the key was read.
    return UpdateAutoTopupResponse(
        autoTopupId = autoTopupId ?: throw Util.missingProperty("autoTopupId", "autotopup_id",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateAutoTopupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("autotopup_id")
    stringAdapter.toJson(writer, value_.autoTopupId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateAutoTopupResponse").append(')') }
}
