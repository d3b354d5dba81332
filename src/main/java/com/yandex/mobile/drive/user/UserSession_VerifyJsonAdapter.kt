/*
 * Reads and writes a UserSession.Verify as a JSON object holding one string under number.
 */
package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.user.UserSession.Verify

class UserSession_VerifyJsonAdapter(moshi: Moshi) : JsonAdapter<Verify>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * 40 is 21 for the prefix, 18 for UserSession.Verify and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserSession.Verify").append(')') }

  override fun fromJson(reader: JsonReader): Verify {
    reader.beginObject()
    var number: String? = null
    var number_set = false
    while (reader.hasNext()) {
      // Only number matches. Any other key returns -1 without being consumed, so both the name and
      // its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
            number = stringAdapter.fromJson(reader)
            number_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace where hasNext stopped, leaving the reader just after this object
    // for the caller.
    reader.endObject()
    return Verify().apply {
      if (number_set) {
          this.number = number
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: Verify?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    // The name is always written. What follows for a null number depends on stringAdapter and the
    // writer.
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
