/*
 * Converts NfcOldUserPromoConfig to and from a JSON object with two string keys, using one String
 * adapter from Moshi for both. Neither property is required, so fromJson never throws for a
 * missing key. It fills whichever keys appear, skips the rest, and leaves unset properties null.
 * toJson rejects a null config and writes the title before the subtitle.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class NfcOldUserPromoConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NfcOldUserPromoConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plus_points_promo_item_title",
      "plus_points_promo_item_subtitle")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "plusPromoItemTitle")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NfcOldUserPromoConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): NfcOldUserPromoConfig {
    var plusPromoItemTitle: String? = null
    var plusPromoItemSubtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check follows either read, so a JSON null simply leaves that property null.
        0 -> plusPromoItemTitle = stringAdapter.fromJson(reader)
        1 -> plusPromoItemSubtitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NfcOldUserPromoConfig(
        plusPromoItemTitle = plusPromoItemTitle,
        plusPromoItemSubtitle = plusPromoItemSubtitle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NfcOldUserPromoConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plus_points_promo_item_title")
    stringAdapter.toJson(writer, value_.plusPromoItemTitle)
    writer.name("plus_points_promo_item_subtitle")
    stringAdapter.toJson(writer, value_.plusPromoItemSubtitle)
    writer.endObject()
  }
}
