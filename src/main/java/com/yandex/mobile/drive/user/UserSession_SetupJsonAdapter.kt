/*
 * Maps a UserSession.Setup to a JSON object with email and phone keys, and decodes and encodes
 * both through the same Verify adapter taken from Moshi.
 */
package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.user.UserSession.Setup
import com.yandex.mobile.drive.user.UserSession.Verify

class UserSession_SetupJsonAdapter(moshi: Moshi) : JsonAdapter<Setup>() {
  /**
   * The index order here must match the when branches below: 0 is email and 1 is phone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

  private val verifyAdapter: JsonAdapter<Verify> = moshi.adapter(Verify::class.java, emptySet(),
      "email")

  /**
   * 39 is 21 for the prefix, 17 for UserSession.Setup and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserSession.Setup").append(')') }

  override fun fromJson(reader: JsonReader): Setup {
    reader.beginObject()
    var email: Verify? = null
    var email_set = false
    var phone: Verify? = null
    var phone_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            email = verifyAdapter.fromJson(reader)
            email_set = true
        }
        1 -> {
            phone = verifyAdapter.fromJson(reader)
            phone_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that were read are assigned, so an object holding only phone leaves email at its
    // constructor default.
    return Setup().apply {
      if (email_set) {
          this.email = email
      }
      if (phone_set) {
          this.phone = phone
      }
    }
  }

  /**
   * Both names are written every time, even when a property is null. A null Setup itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: Setup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    verifyAdapter.toJson(writer, value_.email)
    writer.name("phone")
    verifyAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
