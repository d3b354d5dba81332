/*
 * Reads and writes CardsEntryPointDto with Moshi, matching JSON keys by their index in a fixed
 * name table. Each value goes to a per-type adapter that is taken from the Moshi instance once,
 * when this adapter is built. fromJson gathers fields into nullable locals and only checks the two
 * required fields after the whole object is read. toJson writes all five keys in one fixed order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class CardsEntryPointDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardsEntryPointDto>() {
  /**
   * The order of these names sets the indexes matched in fromJson, so 0 is bank_logos and 4 is
   * tooltip. Reordering this list without changing the when branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank_logos",
      "background_color", "text", "action", "tooltip")

  private val logosAdapter: JsonAdapter<List<Themes<String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Themes::class.java, String::class.java)), emptySet(), "logos")

  private val backgroundColorAdapter: JsonAdapter<Themes<String>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "backgroundColor")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val tooltipAdapter: JsonAdapter<TooltipDto> = moshi.adapter(TooltipDto::class.java,
      emptySet(), "tooltip")

  public override fun fromJson(reader: JsonReader): CardsEntryPointDto {
    var logos: List<Themes<String>>? = null
    var backgroundColor: Themes<String>? = null
    var text: String? = null
    var action: String? = null
    var tooltip: TooltipDto? = null

    reader.beginObject()
    // Keys may come in any order. If a key repeats, the later value overwrites the earlier one,
    // and unknown keys fall to the -1 branch and are skipped with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once with unexpectedNull. An
        // absent key gets past this loop and fails only at construction, with missingProperty.
        0 -> logos = logosAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("logos", "bank_logos", reader)
        // Optional fields simply keep the null that their adapter returns, so a JSON null and a
        // missing key end up as the same null value.
        1 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
        2 -> text = textAdapter.fromJson(reader)
        3 -> action = actionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("action", "action", reader)
        4 -> tooltip = tooltipAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required checks run only after endObject, so an object without bank_logos or action is
    // read in full before it is rejected.
    return CardsEntryPointDto(
        logos = logos ?: throw Util.missingProperty("logos", "bank_logos", reader),
        backgroundColor = backgroundColor,
        text = text,
        action = action ?: throw Util.missingProperty("action", "action", reader),
        tooltip = tooltip
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardsEntryPointDto?): Unit {
    // Only the top-level value has to be non-null. Null optional fields such as tooltip are handed
    // to their adapters like any other value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank_logos")
    logosAdapter.toJson(writer, value_.logos)
    writer.name("background_color")
    backgroundColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("tooltip")
    tooltipAdapter.toJson(writer, value_.tooltip)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardsEntryPointDto").append(')')
    }
}
