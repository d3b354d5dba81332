/*
 * Converts SelfTransferPayloadDto to and from a JSON object with the keys target_agreement_id,
 * title, description and image. It takes three adapters from the Moshi instance: a String adapter
 * shared by the id and the title, a nullable String adapter for description, and an adapter for
 * Themes of String. That last one is built with Types.newParameterizedType so that the type
 * argument is kept. fromJson requires every key except description, and toJson writes all four
 * keys in the same order as options.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class SelfTransferPayloadDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelfTransferPayloadDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_agreement_id", "title", "description",
      "image")

  private val targetAgreementIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "targetAgreementId")

  private val descriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val themedImageAdapter: JsonAdapter<Themes<String>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java),
      emptySet(), "themedImage")

  /**
   * 44 is the exact length: 21 prefix characters, 22 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SelfTransferPayloadDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SelfTransferPayloadDto {
    var targetAgreementId: String? = null
    var title: String? = null
    var description: String? = null
    var themedImage: Themes<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> targetAgreementId = targetAgreementIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetAgreementId", "target_agreement_id", reader)
        1 -> title = targetAgreementIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Unlike the other fields, description accepts a JSON null and may be absent; in either
        // case it stays null.
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> themedImage = themedImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themedImage",
            "image", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported here in the order targetAgreementId, title, themedImage,
    // while description is passed through unchecked.
    return SelfTransferPayloadDto(
        targetAgreementId = targetAgreementId ?:
            throw Util.missingProperty("targetAgreementId", "target_agreement_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        themedImage = themedImage ?: throw Util.missingProperty("themedImage", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelfTransferPayloadDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_agreement_id")
    targetAgreementIdAdapter.toJson(writer, value_.targetAgreementId)
    writer.name("title")
    targetAgreementIdAdapter.toJson(writer, value_.title)
    // The description key is written even when its value is null; what appears for null is left to
    // descriptionAdapter and the writer.
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("image")
    themedImageAdapter.toJson(writer, value_.themedImage)
    writer.endObject()
  }
}
