/*
 * Converts between JSON objects and SubscriptionWidget with Moshi, reading both keys through one
 * String adapter. fromJson records each field as it arrives, in any order, and rejects the object
 * if either field is missing or null. toJson writes title, then description.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionWidgetJsonAdapter(moshi: Moshi): JsonAdapter<SubscriptionWidget>() {
  /**
   * Index 0 is title and 1 is description, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  /**
   * This one adapter serves both fields; "title" is only the field name handed to Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubscriptionWidget").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubscriptionWidget {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null throws at once; a repeated key keeps its last value.
        0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Title is checked first, so when both keys are missing the error names title.
    return SubscriptionWidget(title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader))
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionWidget?) {
    // A null value throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
