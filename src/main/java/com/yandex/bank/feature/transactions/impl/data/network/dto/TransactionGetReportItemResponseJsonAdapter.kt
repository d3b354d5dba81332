/*
 * Reads and writes TransactionGetReportItemResponse as a JSON object with the keys action, title
 * and icon using Moshi. The constructor gets a String adapter and a ThemedParameter<String>
 * adapter from the given Moshi once, and fromJson and toJson pass each field to one of them.
 * Reading fills three nullable locals and builds the object only after endObject, so a missing key
 * fails only after the whole object has been read.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

public class TransactionGetReportItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionGetReportItemResponse>() {
  /**
   * The order matters: selectName returns the index of the matched key, so 0 is action, 1 is title
   * and 2 is icon, and the when branches depend on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val themedParameterAdapter: JsonAdapter<ThemedParameter<String>> =
      moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java),
      emptySet(), "icon")

  /**
   * 54 is the exact length: 21 characters for the prefix, 32 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TransactionGetReportItemResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TransactionGetReportItemResponse {
    var action: String? = null
    var title: String? = null
    var icon: ThemedParameter<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> icon = themedParameterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionGetReportItemResponse(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionGetReportItemResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    themedParameterAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
