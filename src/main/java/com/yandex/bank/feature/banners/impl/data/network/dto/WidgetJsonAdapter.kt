/*
 * Converts Widget objects to and from JSON for Moshi. The constructor gets one adapter per value
 * type from Moshi, and several fields share an adapter. fromJson matches each key against a fixed
 * options table, hands the value to the matching adapter, and collects results in nullable locals.
 * It builds a Widget only after the object ends, so a missing required key is reported then.
 * toJson writes the ten keys in one fixed order.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.RawJsonString
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.banners.impl.data.network.dto.Widget.BannerTheme
import com.yandex.bank.feature.banners.impl.data.network.dto.Widget.Button

class WidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Widget>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson's when
   * branches depend on it: event_id is 0 and payload is 9. Reordering this list without changing
   * those branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_type",
      "title", "description", "top_box_text", "button", "action", "themes", "is_closable",
      "payload")

  /**
   * One non-null String adapter serves event_id, event_type and title. The trailing "id" only
   * labels lookup errors.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by the optional string fields description, top_box_text and action.
   */
  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  private val buttonAdapter: JsonAdapter<Button?> = moshi.adapter<Button?>(Button::class.java,
      emptySet(), "button")

  private val themesAdapter: JsonAdapter<Themes<BannerTheme>> =
      moshi.adapter<Themes<BannerTheme>>(Types.newParameterizedType(Themes::class.java, BannerTheme::class.java),
      emptySet(), "themes")

  private val isClosableAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isClosable")

  /**
   * The RawJsonString qualifier makes Moshi resolve the adapter registered for that annotation
   * rather than the plain String adapter used above.
   */
  private val payloadAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(RawJsonString()), "payload")

  override fun fromJson(reader: JsonReader): Widget {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var topBoxText: String? = null
    var button: Button? = null
    var action: String? = null
    var themes: Themes<BannerTheme>? = null
    // Kept as a nullable Boolean so that a missing "is_closable" key can be told apart from false.
    var isClosable: Boolean? = null
    var payload: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present with an explicit JSON null fails here at once, naming
        // both the Kotlin property and the JSON key.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "event_id", reader)
        1 -> type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "event_type",
            reader)
        2 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // For optional fields, an explicit null and a missing key both leave the value null.
        3 -> description = descriptionAdapter.fromJson(reader)
        4 -> topBoxText = descriptionAdapter.fromJson(reader)
        5 -> button = buttonAdapter.fromJson(reader)
        6 -> action = descriptionAdapter.fromJson(reader)
        7 -> themes = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes",
            "themes", reader)
        8 -> isClosable = isClosableAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isClosable", "is_closable", reader)
        9 -> payload = payloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key needs both its name and its value skipped so that the reader stays
          // aligned on the next key. For example, "extra": {"a": 1} is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared throw missingProperty here. For example, an object with
    // event_id, title, themes and is_closable but no event_type fails on type.
    return Widget(
        id = id ?: throw Util.missingProperty("id", "event_id", reader),
        type = type ?: throw Util.missingProperty("type", "event_type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        topBoxText = topBoxText,
        button = button,
        action = action,
        themes = themes ?: throw Util.missingProperty("themes", "themes", reader),
        isClosable = isClosable ?: throw Util.missingProperty("isClosable", "is_closable",
            reader),
        payload = payload
    )
  }

  /**
   * A null Widget is rejected. Callers that must write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Widget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, and the optional values are passed to their adapters even when they
    // are null.
    writer.beginObject()
    writer.name("event_id")
    idAdapter.toJson(writer, value_.id)
    writer.name("event_type")
    idAdapter.toJson(writer, value_.type)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("top_box_text")
    descriptionAdapter.toJson(writer, value_.topBoxText)
    writer.name("button")
    buttonAdapter.toJson(writer, value_.button)
    writer.name("action")
    descriptionAdapter.toJson(writer, value_.action)
    writer.name("themes")
    themesAdapter.toJson(writer, value_.themes)
    writer.name("is_closable")
    isClosableAdapter.toJson(writer, value_.isClosable)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * Gives a readable label when the adapter is printed, for example in error messages or logs.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter").append('(').append("Widget").append(')') }
}
