package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

////////////////////////////////////////////////////////////
// This file is auto-generated. PLEASE DO NOT EDIT IT.
////////////////////////////////////////////////////////////
/* ktlint-disable */
@Suppress(names = ["RedundantVisibilityModifier", "unused"])
public class AutoTopupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AutoTopupInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "action")

  private val statusAdapter: JsonAdapter<AutoTopupStatus> =
      moshi.adapter(AutoTopupStatus::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): AutoTopupInfo {
    var status: AutoTopupStatus? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> action = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutoTopupInfo(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoTopupInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(35) {
    append("GeneratedJsonAdapter(")
        append("AutoTopupInfo")
        append(')')
      }
}
