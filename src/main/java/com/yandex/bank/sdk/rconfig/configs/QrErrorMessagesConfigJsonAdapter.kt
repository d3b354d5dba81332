/*
 * Converts QrErrorMessagesConfig to and from a JSON object whose keys are "messages" and
 * "is_enabled". Reading walks the object once. Each known key goes to a per-field adapter taken
 * from the Moshi instance at construction, and any other key is skipped along with its value. Both
 * fields are required: a JSON null for either fails at once, while an absent key fails only after
 * the whole object has been read.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QrErrorMessagesConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QrErrorMessagesConfig>() {
  /**
   * The order matters: selectName returns 0 for "messages" and 1 for "is_enabled", which is what
   * the when branches in fromJson test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages",
      "is_enabled")

  private val messagesAdapter: JsonAdapter<List<QrErrorMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QrErrorMessage::class.java), emptySet(), "messages")

  private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  /**
   * The capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QrErrorMessagesConfig").append(')') }

  override fun fromJson(reader: JsonReader): QrErrorMessagesConfig {
    var messages: List<QrErrorMessage>? = null
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          messages = messagesAdapter.fromJson(reader)
          if (messages == null) {
              throw Util.unexpectedNull("messages", "messages", reader)
          }
        }
        1 -> {
          isEnabled = isEnabledAdapter.fromJson(reader)
          if (isEnabled == null) {
              throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (messages == null) {
        throw Util.missingProperty("messages", "messages", reader)
    }
    if (isEnabled == null) {
        throw Util.missingProperty("isEnabled", "is_enabled", reader)
    }
    return QrErrorMessagesConfig(
        messages = messages,
        isEnabled = isEnabled
    )
  }

  override fun toJson(writer: JsonWriter, value: QrErrorMessagesConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value.messages)
    writer.name("is_enabled")
    isEnabledAdapter.toJson(writer, value.isEnabled)
    writer.endObject()
  }
}
