/*
 * Reads and writes Me2MeDebitAutoPullWidgetDto as a JSON object with the keys "title",
 * "description" and "themes". fromJson collects values by key into local nullables, skips unknown
 * keys and constructs the DTO after the object ends. toJson writes the three keys in that fixed
 * order. One string adapter serves both text fields.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.common.data.network.dto.WidgetDto

@Suppress(
  "DEPRECATION",
  "UNUSED_ANONYMOUS_PARAMETER",
  "DIVISION_BY_ZERO",
  "EXPERIMENTAL_IS_NOT_ENABLED",
  "EXPERIMENTAL_API_USAGE",
  "@Suppress(\"USELESS_CAST\")",
)
public class Me2MeDebitAutoPullWidgetDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Me2MeDebitAutoPullWidgetDto>() {
  /**
   * Each name's index here is the branch number that selectName returns in fromJson, and unknown
   * names yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "themes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Built as Themes parameterized by WidgetDto.Theme, so Moshi resolves an adapter for that exact
   * generic type.
   */
  private val themesAdapter: JsonAdapter<Themes<WidgetDto.Theme>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, WidgetDto.Theme::class.java),
      emptySet(), "themes")

  public override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullWidgetDto {
    var title: String? = null
    var description: String? = null
    var themes: Themes<WidgetDto.Theme>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws immediately instead of leaving the value
        // unset.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> themes = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes", "themes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or it would be read as the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"a","description":"b"} passes the loop but throws here because
    // "themes" is missing.
    return Me2MeDebitAutoPullWidgetDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        themes = themes ?: throw Util.missingProperty("themes", "themes", reader)
    )
  }

  /**
   * Null input throws, so callers that need to write null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Me2MeDebitAutoPullWidgetDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("themes")
    themesAdapter.toJson(writer, value_.themes)
    writer.endObject()
  }

  /**
   * 49 is 21 characters of prefix, plus 27 for the type name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Me2MeDebitAutoPullWidgetDto").append(')') }
}
