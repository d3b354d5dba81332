/*
 * Reads and writes ProcessingInfoDto through two String adapters from the given Moshi instance.
 * fromJson collects title and description while scanning the object, skips unknown keys and
 * requires only title. toJson writes title first, then description.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProcessingInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessingInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): ProcessingInfoDto {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A title given as JSON null throws here, while a title never seen throws after endObject,
        // so {"description":"x"} fails as a missing property.
        0 -> title = titleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> description = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProcessingInfoDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: ProcessingInfoDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * 39 is 21 for 'GeneratedJsonAdapter(', plus 17 for 'ProcessingInfoDto', plus 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ProcessingInfoDto").append(')')
  }
}
