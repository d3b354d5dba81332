/*
 * Reads and writes Comment objects as JSON through Moshi. fromJson walks the object's keys once
 * and matches each against a fixed option list. It stores known values in locals, skips any
 * others, and builds the Comment only after the object is closed. toJson writes the two keys in a
 * fixed order, using the same delegate adapters that were created once in the constructor.
 */
package com.yandex.bank.feature.transactions.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

public class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
  /**
   * The order here sets the indexes: selectName returns 0 for text and 1 for themes, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "themes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val themesAdapter: JsonAdapter<Themes<CommentTheme>> =
      moshi.adapter<Themes<CommentTheme>>(Types.newParameterizedType(Themes::class.java,
      CommentTheme::class.java), emptySet(), "themes")

  @Suppress("RestrictedApi")
  public override fun fromJson(reader: JsonReader): Comment {
    var text: String? = null
    var themes: Themes<CommentTheme>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, while an absent key is caught
        // only after the whole object is read.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> themes = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes", "themes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty throws here; a
    // duplicated key keeps the last value read.
    return Comment(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        themes = themes ?: throw Util.missingProperty("themes", "themes", reader)
    )
  }

  @Suppress("RestrictedApi")
  public override fun toJson(writer: JsonWriter, value_: Comment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("themes")
    themesAdapter.toJson(writer, value_.themes)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length: 21 for the prefix, 7 for Comment, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')') }
}
