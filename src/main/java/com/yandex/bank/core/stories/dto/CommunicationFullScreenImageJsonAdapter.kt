/*
 * Converts CommunicationFullScreenImage to and from JSON with Moshi. fromJson walks the object's
 * keys once and matches each against the options table. Each value goes to a per-field adapter
 * that the constructor builds once from the shared Moshi instance, and unknown keys are skipped.
 * Once the object closes, mode must have been present, while asset_name and image may be absent or
 * null. toJson writes the three keys in a fixed order through the same field adapters.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class CommunicationFullScreenImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunicationFullScreenImage>() {
  /**
   * The position of each name is the index selectName returns, so the when branches 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "asset_name", "image")

  private val modeAdapter: JsonAdapter<ImageMode> = moshi.adapter(ImageMode::class.java, emptySet(),
      "mode")

  private val assetNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assetName")

  private val imageAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "image")

  /**
   * The capacity of 50 is exact: 21 characters for the prefix, 28 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CommunicationFullScreenImage").append(')')
    }

  override fun fromJson(reader: JsonReader): CommunicationFullScreenImage {
    var mode: ImageMode? = null
    var assetName: String? = null
    var image: Themes<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // An explicit "mode": null fails here at once. If the key is repeated, the later value
          // overwrites the earlier one.
          mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
              reader)
        }
        1 -> assetName = assetNameAdapter.fromJson(reader)
        2 -> image = imageAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped before the loop can advance.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommunicationFullScreenImage(
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        assetName = assetName,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommunicationFullScreenImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    modeAdapter.toJson(writer, value_.mode)
    writer.name("asset_name")
    assetNameAdapter.toJson(writer, value_.assetName)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
