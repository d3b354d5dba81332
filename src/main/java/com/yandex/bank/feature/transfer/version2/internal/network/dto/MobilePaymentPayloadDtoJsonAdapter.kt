/*
 * Reads and writes MobilePaymentPayloadDto as JSON through Moshi. fromJson accepts keys in any
 * order and stores each value in a nullable local. After endObject it builds the DTO, throwing if
 * any required field is unset. title, provider_id and phone_number share one String adapter,
 * description has its own nullable adapter, and image uses an adapter for the parameterized type
 * Themes<String>.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class MobilePaymentPayloadDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobilePaymentPayloadDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image",
      "provider_id", "phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This has the same String type as stringAdapter but is typed String?, so a JSON null for
   * description is kept as null instead of throwing.
   */
  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * newParameterizedType keeps the String type argument, so Moshi looks up an adapter for
   * Themes<String> rather than for the raw Themes class.
   */
  private val imageAdapter: JsonAdapter<Themes<String>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): MobilePaymentPayloadDto {
    var title: String? = null
    var description: String? = null
    var image: Themes<String>? = null
    var providerId: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // There is no null check here, so both an explicit null and an absent description key
        // leave the field null.
        1 -> description = descriptionAdapter.fromJson(reader)
        2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        3 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
            "provider_id", reader)
        4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, nested objects included, are skipped so that
          // parsing continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in parameter order, so if title and image are both absent, only title
    // is reported.
    return MobilePaymentPayloadDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        providerId = providerId ?: throw Util.missingProperty("providerId", "provider_id", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobilePaymentPayloadDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("provider_id")
    stringAdapter.toJson(writer, value_.providerId)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of GeneratedJsonAdapter(MobilePaymentPayloadDto): 21 + 23
   * + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MobilePaymentPayloadDto").append(')')
  }
}
