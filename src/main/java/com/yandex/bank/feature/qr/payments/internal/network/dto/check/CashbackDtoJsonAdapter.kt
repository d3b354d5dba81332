/*
 * Reads and writes CashbackDto through Moshi, using one shared String adapter for label, amount
 * and title and a parameterized Themes<String> adapter for image. Parsing collects each known key
 * into a nullable local, then builds the DTO only after the object closes, so every field must
 * have been seen by then.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class CashbackDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CashbackDto>() {
  /**
   * Indices here match the branches of fromJson below: label is 0 and image is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "amount", "title",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val imageAdapter: JsonAdapter<Themes<String>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): CashbackDto {
    var label: String? = null
    var amount: String? = null
    var title: String? = null
    var image: Themes<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching key in options, or -1 for an unknown one. If a
      // key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null fails at the key through unexpectedNull, while an absent key only
    // fails here through missingProperty, once the whole object has been read.
    return CashbackDto(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CashbackDto?) {
    // Only the non-null case is handled; a null CashbackDto has to go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the result: 21 chars for "GeneratedJsonAdapter(", 11 for
   * "CashbackDto" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CashbackDto").append(')') }
}
