/*
 * Reads and writes Me2MeDebitResultDto as a JSON object with Moshi. Key names are matched through
 * a prebuilt options table, and each value is decoded by a delegate adapter taken from the Moshi
 * instance at construction. The result is built only after the whole object has been consumed.
 * Status is the one required field; title, description and the widget stay null when they are
 * absent or explicitly null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferStatusDto

internal class Me2MeDebitResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Me2MeDebitResultDto>() {
  /**
   * The order here fixes the indices that selectName returns: 0 for status, 1 for title, 2 for
   * description and 3 for widget, so reordering this list means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "title", "description",
      "me2me_debit_auto_pull_widget")

  private val statusAdapter: JsonAdapter<TransferStatusDto> =
      moshi.adapter(TransferStatusDto::class.java, emptySet(), "status")

  /**
   * This nullable String adapter is shared by title and description, so both fields accept an
   * explicit JSON null.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val widgetAdapter: JsonAdapter<Me2MeDebitAutoPullWidgetDto?> =
      moshi.adapter(Me2MeDebitAutoPullWidgetDto::class.java, emptySet(), "widget")

  override fun toString(): String = "GeneratedJsonAdapter(${"Me2MeDebitResultDto"})"

  override fun fromJson(reader: JsonReader): Me2MeDebitResultDto {
    reader.beginObject()
    var status: TransferStatusDto? = null
    var title: String? = null
    var description: String? = null
    var widget: Me2MeDebitAutoPullWidgetDto? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        // An explicit null status fails at once, while an absent status fails later, in the
        // constructor call after endObject.
        0 -> status = statusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> description = titleAdapter.fromJson(reader)
        3 -> widget = widgetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Me2MeDebitResultDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        title = title,
        description = description,
        widget = widget
    )
  }

  override fun toJson(writer: JsonWriter, value_: Me2MeDebitResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    titleAdapter.toJson(writer, value_.description)
    writer.name("me2me_debit_auto_pull_widget")
    widgetAdapter.toJson(writer, value_.widget)
    writer.endObject()
  }
}
