/*
 * Reads and writes a UserSession.CreditCard as a JSON object whose single key, paymethod_id, maps
 * to paymethodId through Moshi's String adapter.
 */
package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.user.UserSession.CreditCard

class UserSession_CreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymethod_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymethodId")

  /**
   * The capacity of 44 is the exact length: 21 characters of prefix, 22 for UserSession.CreditCard
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserSession.CreditCard").append(')') }

  override fun fromJson(reader: JsonReader): CreditCard {
    reader.beginObject()
    var paymethodId: String? = null
    var paymethodId_set = false
    while (reader.hasNext()) {
      // selectName returns the matching index into options, so 0 means paymethod_id. On -1 the
      // name is not consumed, which is why skipName comes before skipValue.
      when (reader.selectName(options)) {
        0 -> {
            paymethodId = stringAdapter.fromJson(reader)
            paymethodId_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The flag keeps the constructor's default when the key is absent, but an explicit JSON null
    // still overwrites it.
    return CreditCard().apply {
      if (paymethodId_set) {
          this.paymethodId = paymethodId
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreditCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymethod_id")
    stringAdapter.toJson(writer, value_.paymethodId)
    writer.endObject()
  }
}
