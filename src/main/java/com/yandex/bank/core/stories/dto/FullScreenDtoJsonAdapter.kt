/*
 * Converts FullScreenDto to and from JSON with Moshi. The constructor resolves one adapter per
 * property from the shared Moshi instance, including a parameterized one for the bullet list.
 * fromJson makes a single pass over the object: it dispatches each recognized key by its index in
 * the options table, skips unrecognized ones and keeps the last value for a duplicated key. After
 * the object closes it builds the DTO, failing only if title was missing; an explicit null title
 * fails earlier, while the loop is still running. toJson writes all seven keys in fixed order and
 * refuses a null DTO.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FullScreenDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FullScreenDto>() {
  /**
   * The order fixes the indices 0 to 6 used in fromJson. Inserting or reordering a name here
   * shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "bullets", "background", "buttons", "video")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val titleAdapter: JsonAdapter<CommunicationFullScreenText> =
      moshi.adapter(CommunicationFullScreenText::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<CommunicationFullScreenText?> =
      moshi.adapter(CommunicationFullScreenText::class.java, emptySet(), "subtitle")

  /**
   * This is built from the parameterized type List<CommunicationFullScreenBullet>, so each array
   * element is decoded by the bullet type's own adapter.
   */
  private val bulletsAdapter: JsonAdapter<List<CommunicationFullScreenBullet>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          CommunicationFullScreenBullet::class.java), emptySet(), "bullets")

  private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java,
      emptySet(), "background")

  /**
   * It is looked up under the name buttonGroup, but it reads and writes the JSON key buttons.
   */
  private val buttonGroupAdapter: JsonAdapter<CommunicationFullScreenButtonGroup?> =
      moshi.adapter(CommunicationFullScreenButtonGroup::class.java, emptySet(), "buttonGroup")

  private val videoAdapter: JsonAdapter<VideoSettingsDto?> = moshi.adapter(VideoSettingsDto::class.java,
      emptySet(), "video")

  /**
   * 35 = 21 characters for the prefix + 13 for FullScreenDto + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FullScreenDto").append(')')
    }

  override fun fromJson(reader: JsonReader): FullScreenDto {
    var id: String? = null
    var title: CommunicationFullScreenText? = null
    var subtitle: CommunicationFullScreenText? = null
    var bullets: List<CommunicationFullScreenBullet>? = null
    var background: Background? = null
    var buttonGroup: CommunicationFullScreenButtonGroup? = null
    var video: VideoSettingsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> {
          // title is the only field whose explicit null is rejected. The other branches accept
          // null as a valid value.
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> subtitle = subtitleAdapter.fromJson(reader)
        3 -> bullets = bulletsAdapter.fromJson(reader)
        4 -> background = backgroundAdapter.fromJson(reader)
        5 -> buttonGroup = buttonGroupAdapter.fromJson(reader)
        6 -> video = videoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // Unknown keys such as future fields are consumed name-first, then value, so parsing
          // continues past them.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FullScreenDto(
        id = id,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        bullets = bullets,
        background = background,
        buttonGroup = buttonGroup,
        video = video
    )
  }

  /**
   * A null DTO is rejected outright. Otherwise, each property is written under its JSON key in the
   * same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: FullScreenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("bullets")
    bulletsAdapter.toJson(writer, value_.bullets)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    // The property buttonGroup is written back under the wire name buttons, matching what fromJson
    // reads.
    writer.name("buttons")
    buttonGroupAdapter.toJson(writer, value_.buttonGroup)
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }
}
