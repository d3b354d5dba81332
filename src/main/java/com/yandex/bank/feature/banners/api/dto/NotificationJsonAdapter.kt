/*
 * Converts a notification JSON object to and from Notification with Moshi, mapping snake_case keys
 * such as event_id and is_closable onto properties. fromJson reads keys in any order into local
 * nullable slots and builds Notification only after the closing brace, so the checks for required
 * fields run once the whole object has been read. toJson emits the keys in one fixed order. The
 * field adapters are fetched from the given Moshi once, at construction, and both directions share
 * them.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "layout_id", "message",
  "action", "is_closable", "themes")

  /**
   * Non-null String adapter shared by event_id, layout_id and message in both directions; a JSON
   * null for any of them makes fromJson throw.
   */
  private val eventIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  /**
   * Same String lookup but typed nullable, so a JSON null or an absent action key yields null
   * instead of an error.
   */
  private val actionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val isClosableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isClosable")

  /**
   * Requested as the parameterized type Themes<NotificationTheme>, so Moshi resolves the nested
   * element type rather than a raw Themes.
   */
  private val themesAdapter: JsonAdapter<Themes<NotificationTheme>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, NotificationTheme::class.java),
      emptySet(), "themes")

  public override fun fromJson(reader: JsonReader): Notification {
    var eventId: String? = null
    var layoutId: String? = null
    var message: String? = null
    var action: String? = null
    var isClosable: Boolean? = null
    var themes: Themes<NotificationTheme>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> eventId = eventIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "event_id", reader)
        1 -> layoutId = eventIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutId",
            "layout_id", reader)
        2 -> message = eventIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> action = actionAdapter.fromJson(reader)
        4 -> isClosable = isClosableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClosable",
            "is_closable", reader)
        5 -> themes = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themes", "themes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so the loop resumes at the next key
          // and extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here: JSON without layout_id throws missingProperty for
    // layoutId, while "layout_id": null has already failed in the loop with unexpectedNull.
    return Notification(
        eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
        layoutId = layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        action = action,
        isClosable = isClosable ?: throw Util.missingProperty("isClosable", "is_closable", reader),
        themes = themes ?: throw Util.missingProperty("themes", "themes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Notification?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    eventIdAdapter.toJson(writer, `value`.eventId)
    writer.name("layout_id")
    eventIdAdapter.toJson(writer, `value`.layoutId)
    writer.name("message")
    eventIdAdapter.toJson(writer, `value`.message)
    // action is handed to the writer even when null; the writer's serializeNulls setting decides
    // whether the key appears in the output.
    writer.name("action")
    actionAdapter.toJson(writer, `value`.action)
    writer.name("is_closable")
    isClosableAdapter.toJson(writer, `value`.isClosable)
    writer.name("themes")
    themesAdapter.toJson(writer, `value`.themes)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 20 + 1 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("Notification").append(')') }
}
