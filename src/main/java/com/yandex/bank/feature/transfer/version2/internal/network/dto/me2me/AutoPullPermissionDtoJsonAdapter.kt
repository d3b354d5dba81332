/*
 * Converts AutoPullPermissionDto to and from JSON with Moshi. fromJson reads the object's keys in
 * any order into nullable locals, matching each key against a prebuilt options table. It then
 * builds the DTO and throws if a required field never appeared. toJson writes all four keys in a
 * fixed order. The String and Themes<String> adapters are looked up once from the Moshi instance
 * at construction and reused for every call.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AutoPullPermissionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoPullPermissionDto>() {
  /**
   * The index of each name here is the number the when branches in fromJson switch on: 0 is id, 1
   * is title, 2 is image and 3 is action_description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image",
      "action_description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val themesStringAdapter: JsonAdapter<Themes<String>?> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "image")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AutoPullPermissionDto").append(')') }

  override fun fromJson(reader: JsonReader): AutoPullPermissionDto {
    var id: String? = null
    var title: String? = null
    var image: Themes<String>? = null
    var actionDescription: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails right away with unexpectedNull. A key
        // that is missing fails later, with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // Image is nullable, so an explicit null and an absent key both leave it null.
        2 -> image = themesStringAdapter.fromJson(reader)
        3 -> actionDescription = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionDescription", "action_description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch simply overwrites its
    // local.
    return AutoPullPermissionDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image,
        actionDescription = actionDescription ?: throw Util.missingProperty("actionDescription",
            "action_description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AutoPullPermissionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("image")
    themesStringAdapter.toJson(writer, value.image)
    writer.name("action_description")
    stringAdapter.toJson(writer, value.actionDescription)
    writer.endObject()
  }
}
