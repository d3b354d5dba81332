/*
 * Moshi adapter for ReceiverInfoDto that reads name and phone through one shared non-null String
 * adapter and writes them back in name-then-phone order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiverInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiverInfoDto>() {
  /**
   * selectName yields 0 for name, 1 for phone and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReceiverInfoDto"})"

  override fun fromJson(reader: JsonReader): ReceiverInfoDto {
    reader.beginObject()
    var name: String? = null
    var phone: String? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        // A JSON null here throws immediately, with the field and key names in the message.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after endObject, so an object that has a phone but no name
    // fails here rather than in the loop.
    return ReceiverInfoDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  /**
   * The output always contains both keys, since the data class does not allow either field to be
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: ReceiverInfoDto?) {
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
}
