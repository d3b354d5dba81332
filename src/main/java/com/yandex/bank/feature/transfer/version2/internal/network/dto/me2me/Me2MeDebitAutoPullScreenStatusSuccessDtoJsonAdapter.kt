/*
 * Converts between Me2MeDebitAutoPullScreenStatusSuccessDto and a JSON object with the keys
 * "agreements_sheet_title" and "agreements". The string and list values go to adapters taken from
 * the Moshi instance at construction. fromJson reads the keys in any order into local nullables
 * and builds the object only after the closing brace, so an absent key and a key holding null fail
 * at different points. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class Me2MeDebitAutoPullScreenStatusSuccessDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Me2MeDebitAutoPullScreenStatusSuccessDto>() {
  /**
   * Branch numbers in fromJson are indexes into this list, so reordering these names requires
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreements_sheet_title",
      "agreements")

  private val agreementsSheetTitleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "agreementsSheetTitle")

  /**
   * The parameterized type makes Moshi return a list adapter that sends each element through the
   * Me2MeDebitAutoPullScreenData adapter.
   */
  private val agreementsAdapter: JsonAdapter<List<Me2MeDebitAutoPullScreenData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Me2MeDebitAutoPullScreenData::class.java), emptySet(), "agreements")

  public override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullScreenStatusSuccessDto {
    var agreementsSheetTitle: String? = null
    var agreements: List<Me2MeDebitAutoPullScreenData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, and a repeated key overwrites the earlier
        // value.
        0 -> agreementsSheetTitle = agreementsSheetTitleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agreementsSheetTitle", "agreements_sheet_title", reader)
        1 -> agreements = agreementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreements",
            "agreements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipping only the name would leave the value to be read
          // as the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only now, after the whole object has been read.
    return Me2MeDebitAutoPullScreenStatusSuccessDto(
        agreementsSheetTitle = agreementsSheetTitle ?: throw
            Util.missingProperty("agreementsSheetTitle", "agreements_sheet_title", reader),
        agreements = agreements ?: throw Util.missingProperty("agreements", "agreements", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Me2MeDebitAutoPullScreenStatusSuccessDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreements_sheet_title")
    agreementsSheetTitleAdapter.toJson(writer, value_.agreementsSheetTitle)
    writer.name("agreements")
    agreementsAdapter.toJson(writer, value_.agreements)
    writer.endObject()
  }

  /**
   * A capacity of 62 is the exact length: 21 characters of prefix, 40 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("Me2MeDebitAutoPullScreenStatusSuccessDto").append(')')
      }
}
