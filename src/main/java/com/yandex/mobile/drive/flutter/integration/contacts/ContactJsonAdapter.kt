/*
 * Converts a Contact to and from a JSON object with the keys name and phone, using one nullable
 * String adapter for both. fromJson gathers each known key into a local plus a flag and skips any
 * other key. It builds the Contact only after the whole object is consumed, while toJson hands
 * every key to the writer in a fixed order.
 */
package com.yandex.mobile.drive.flutter.integration.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Contact>() {
  /**
   * Position in this list is the number selectName returns, so 0 must stay name and 1 phone to
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): Contact {
    var name: String? = null
    var phone: String? = null
    // Only keys present in the input are assigned, so an absent key leaves Contact's own default
    // in place; a repeated key keeps its last value.
    var name_isSet: Boolean = false
    var phone_isSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          name_isSet = true
        }
        1 -> {
          phone = stringAdapter.fromJson(reader)
          phone_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Assigning after endObject means a malformed object throws before any Contact is built.
    return Contact().apply {
      if (name_isSet) {
        this.name = name
      }
      if (phone_isSet) {
        this.phone = phone
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Contact?) {
    // A null Contact is refused here instead of being written as JSON null; nullSafe() on this
    // adapter covers that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Contact").append(')')
  }
}
