/*
 * A Moshi adapter for LegalAgreement. fromJson scans the object for the single html key, ignores
 * every other key, and requires html to be present with a non-null string. toJson writes the value
 * back as a one-key object and rejects a null agreement.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LegalAgreementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegalAgreement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("html")

  private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  /**
   * 36 = 21 characters for the prefix + 14 for LegalAgreement + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LegalAgreement").append(')')
    }

  override fun fromJson(reader: JsonReader): LegalAgreement {
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        // An explicit null html throws here, while a missing html key is caught after endObject by
        // missingProperty.
        0 -> html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
            reader)
        -1 -> {
          // selectName leaves an unknown name unconsumed, so both the name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LegalAgreement(
        html = html ?: throw Util.missingProperty("html", "html", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LegalAgreement?) {
    // Only non-null agreements can be written. A nullable value must go through the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("html")
    htmlAdapter.toJson(writer, value_.html)
    writer.endObject()
  }
}
