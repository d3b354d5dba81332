/*
 * Reads and writes AutoTopupReplenishNotificationConfig as a JSON object, handing each field's
 * value to a Moshi adapter fetched once in the constructor. fromJson matches key names against a
 * precomputed options table and collects values into local nullable variables. Only after the
 * object ends does it check that every required field was seen, so a missing key fails with
 * missingProperty, while an explicit JSON null in a required key fails earlier with
 * unexpectedNull. toJson emits all seven keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.core.utils.text.Text

public class AutoTopupReplenishNotificationConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoTopupReplenishNotificationConfig>() {
  /**
   * Index order here is what the when branches in fromJson rely on: 0 is is_enabled through 6 for
   * background_color, so reordering one side without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "title", "subtitle",
      "icon", "action", "text_color", "background_color")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

  private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "subtitle")

  private val iconAdapter: JsonAdapter<ThemedParameter<String>?> =
      moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "icon")

  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  /**
   * Shared by textColor and backgroundColor, which have the same type, so both fields are read and
   * written through this one adapter.
   */
  private val themedParameterAdapter: JsonAdapter<ThemedParameter<String>> =
      moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "textColor")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AutoTopupReplenishNotificationConfig").append(')')
    }

  public override fun fromJson(reader: JsonReader): AutoTopupReplenishNotificationConfig {
    var isEnabled: Boolean? = null
    var title: Text? = null
    var subtitle: Text? = null
    var icon: ThemedParameter<String>? = null
    var action: String? = null
    var textColor: ThemedParameter<String>? = null
    var backgroundColor: ThemedParameter<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for a key not in the table; a
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isEnabled",
            "is_enabled", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        // subtitle and icon accept JSON null and stay null when absent, matching their nullable
        // constructor parameters.
        2 -> subtitle = subtitleAdapter.fromJson(reader)
        3 -> icon = iconAdapter.fromJson(reader)
        4 -> action = actionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("action",
            "action", reader)
        5 -> textColor = themedParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("textColor",
            "text_color", reader)
        6 -> backgroundColor = themedParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backgroundColor", "background_color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked here rather than in the loop because absence is known only once
    // the whole object has been read; for example, an object lacking "action" throws
    // missingProperty for action.
    return AutoTopupReplenishNotificationConfig(
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        icon = icon,
        action = action ?: throw Util.missingProperty("action", "action", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "background_color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AutoTopupReplenishNotificationConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, each value through the adapter used
    // to read it.
    writer.beginObject()
    writer.name("is_enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("text_color")
    themedParameterAdapter.toJson(writer, value_.textColor)
    writer.name("background_color")
    themedParameterAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }
}
