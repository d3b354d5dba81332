/*
 * Converts UserSession.UserDetails to and from a JSON object with first_name, last_name and setup.
 * One String adapter handles both names and a Setup adapter handles the nested object. fromJson
 * keeps each value with a seen flag and copies it onto a new UserDetails at the end, and toJson
 * writes the three keys in a fixed order.
 */
package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.user.UserSession.Setup
import com.yandex.mobile.drive.user.UserSession.UserDetails

class UserSession_UserDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetails>() {
  /**
   * Positions 0, 1 and 2 select the branches below, so reordering these names without reordering
   * the branches swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "setup")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val setupAdapter: JsonAdapter<Setup> = moshi.adapter(Setup::class.java, emptySet(),
      "setup")

  /**
   * 45 is 21 for the prefix, 23 for UserSession.UserDetails and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserSession.UserDetails").append(')') }

  override fun fromJson(reader: JsonReader): UserDetails {
    reader.beginObject()
    var firstName: String? = null
    var firstName_set = false
    var lastName: String? = null
    var lastName_set = false
    var setup: Setup? = null
    var setup_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            firstName = stringAdapter.fromJson(reader)
            firstName_set = true
        }
        1 -> {
            lastName = stringAdapter.fromJson(reader)
            lastName_set = true
        }
        // setupAdapter reads the whole nested object, which leaves the reader at the next name of
        // this object.
        2 -> {
            setup = setupAdapter.fromJson(reader)
            setup_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDetails().apply {
      if (firstName_set) {
          this.firstName = firstName
      }
      if (lastName_set) {
          this.lastName = lastName
      }
      if (setup_set) {
          this.setup = setup
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserDetails?) {
    // Guards against a null root value. Nullable values need the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("setup")
    setupAdapter.toJson(writer, value_.setup)
    writer.endObject()
  }
}
