/*
 * Parses and writes GetResultResponse, handing the result object to the TransferResult adapter and
 * the widget array to a List adapter built for AutoTopupWidgetDto elements. fromJson tolerates
 * unknown keys and a missing or null widgets entry, but throws when result is null or absent.
 * toJson emits both keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.TransferResult

internal class GetResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "widgets")

  private val transferResultAdapter: JsonAdapter<TransferResult> = moshi.adapter(TransferResult::class.java,
      emptySet(), "result")

  /**
   * Types.newParameterizedType builds List<AutoTopupWidgetDto>, so Moshi applies the element
   * adapter to each array item; a plain List class would lose the element type.
   */
  private val widgetsAdapter: JsonAdapter<List<AutoTopupWidgetDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AutoTopupWidgetDto::class.java),
      emptySet(), "widgets")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetResultResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetResultResponse {
    var result: TransferResult? = null
    var widgets: List<AutoTopupWidgetDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = transferResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        // There is no null check here: an explicit null and an absent widgets key both give a null
        // list, not an empty one.
        1 -> widgets = widgetsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only result is required, and widgets passes through unchanged, which keeps null distinct
    // from an empty list.
    return GetResultResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        widgets = widgets,
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    transferResultAdapter.toJson(writer, value_.result)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }
}
