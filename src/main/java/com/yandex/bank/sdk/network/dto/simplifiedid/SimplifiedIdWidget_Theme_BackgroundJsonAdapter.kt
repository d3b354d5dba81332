/*
 * Converts the Background theme object to and from a JSON object with one required "color" string.
 * Reading loops over the object's keys, keeps the last "color" value it sees and ignores any other
 * key. Writing always emits the single "color" member.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** GENERATED CODE, DO NOT CHANGE */
internal class SimplifiedIdWidget_Theme_BackgroundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimplifiedIdWidget.Theme.Background>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 means "color"; any
     * key not in this list yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("color")
  val colorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "color")

  override fun fromJson(reader: JsonReader): SimplifiedIdWidget.Theme.Background {
    reader.beginObject()
    var color: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "color" fails here instead of being stored.
        0 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object with no "color" key, for example input {}, throws a
    // missing-property error.
    return SimplifiedIdWidget.Theme.Background(
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SimplifiedIdWidget.Theme.Background?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SimplifiedIdWidget.Theme.Background").append(')')
  }
}
