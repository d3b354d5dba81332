/*
 * Maps TopupNoticeContentResponse.Button to a JSON object with required text and action strings,
 * and reads both through one shared String adapter. Keys may arrive in any order and unknown keys
 * are skipped. A null value throws when it is read, and a missing key throws once the object
 * closes.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopupNoticeContentResponse_ButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopupNoticeContentResponse.Button>() {
  /**
   * Index 0 is text and 1 is action, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): TopupNoticeContentResponse.Button {
    var text: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so a field that is still null here means its key never
    // appeared.
    return TopupNoticeContentResponse.Button(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopupNoticeContentResponse.Button?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * 55 is 21 for "GeneratedJsonAdapter(", 33 for "TopupNoticeContentResponse.Button" and 1 for
   * ')'.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TopupNoticeContentResponse.Button").append(')')
  }
}
