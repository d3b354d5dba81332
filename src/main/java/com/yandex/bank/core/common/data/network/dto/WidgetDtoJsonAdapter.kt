/*
 * Converts WidgetDto to and from a JSON object with seven keys, each handled by an adapter fetched
 * from the Moshi instance at construction. Reading collects values in local variables in any key
 * order and skips unknown keys. After the object closes, it builds the DTO and requires condition,
 * title, widget_type and themes to be present and non-null. description, button and action may be
 * null or absent. Writing emits all seven keys in a fixed order.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class WidgetDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WidgetDto>() {
  /**
   * selectName maps a key to its index here: condition is 0, and so on through themes at 6. Any
   * key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("condition", "title",
      "description", "button", "action", "widget_type", "themes")

  private val conditionAdapter: JsonAdapter<WidgetDto.Condition> =
      moshi.adapter<WidgetDto.Condition>(WidgetDto.Condition::class.java, emptySet(), "condition")

  private val titleAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * One nullable String adapter serves both description and action.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val buttonAdapter: JsonAdapter<WidgetDto.Button?> =
      moshi.adapter<WidgetDto.Button?>(WidgetDto.Button::class.java, emptySet(), "button")

  /**
   * The JSON key is widget_type but the property is type, so the null and missing errors below
   * name both.
   */
  private val typeAdapter: JsonAdapter<WidgetDto.Type> =
      moshi.adapter<WidgetDto.Type>(WidgetDto.Type::class.java, emptySet(), "type")

  /**
   * newParameterizedType builds the type Themes<WidgetDto.Theme>, so Moshi hands back an adapter
   * whose single type argument is Theme. That matches the one-type check in ThemesJsonAdapter.
   */
  private val themesAdapter: JsonAdapter<Themes<WidgetDto.Theme>> =
      moshi.adapter<Themes<WidgetDto.Theme>>(Types.newParameterizedType(Themes::class.java,
      WidgetDto.Theme::class.java), emptySet(), "themes")

  override fun fromJson(reader: JsonReader): WidgetDto {
    var condition: WidgetDto.Condition? = null
    var title: String? = null
    var description: String? = null
    var button: WidgetDto.Button? = null
    var action: String? = null
    var type: WidgetDto.Type? = null
    var themes: Themes<WidgetDto.Theme>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> condition =
            conditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("condition",
            "condition", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Nullable field: a JSON null stores null, and an absent key also leaves null.
        2 -> description = stringAdapter.fromJson(reader)
        3 -> button = buttonAdapter.fromJson(reader)
        4 -> action = stringAdapter.fromJson(reader)
        5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "widget_type", reader)
        6 -> themes = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes", "themes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject. A key that never appeared throws the
    // exception from Util.missingProperty with the property and JSON names.
    return WidgetDto(
        condition = condition ?: throw Util.missingProperty("condition", "condition", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "widget_type", reader),
        themes = themes ?: throw Util.missingProperty("themes", "themes", reader),
        description = description,
        button = button,
        action = action
    )
  }

  /**
   * A null top-level value is refused here. Nullable fields inside the object still go through
   * their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: WidgetDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("condition")
    conditionAdapter.toJson(writer, value_.condition)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("button")
    buttonAdapter.toJson(writer, value_.button)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    // Written under the JSON key widget_type, mirroring how fromJson reads it.
    writer.name("widget_type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("themes")
    themesAdapter.toJson(writer, value_.themes)
    writer.endObject()
  }

  /**
   * Capacity 31 equals 21 for the prefix, 9 for WidgetDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("WidgetDto").append(')')
    }
}
