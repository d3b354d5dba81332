/*
 * Reads and writes MerchantOffersScreenItemDto as a JSON object with the keys divkit_data and
 * item_type. Each value is handed to an adapter obtained once from the supplied Moshi instance.
 * fromJson accepts the two keys in any order and skips unknown keys. It fails if either value is
 * null or absent.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class MerchantOffersScreenItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantOffersScreenItemDto>() {
  /**
   * The index order here drives the when branches in fromJson: 0 maps to divkit_data and 1 to
   * item_type, so reordering the names requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("divkit_data", "item_type")

  private val divkitDataAdapter: JsonAdapter<DivDataDto> =
      moshi.adapter(DivDataDto::class.java, emptySet(), "divkitData")

  private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemType")

  public override fun fromJson(reader: JsonReader): MerchantOffersScreenItemDto {
    var divkitData: DivDataDto? = null
    var itemType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and the error names both the Kotlin property and
        // the JSON key.
        0 -> divkitData = divkitDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("divkitData", "divkit_data", reader)
        1 -> itemType = itemTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("itemType", "item_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so a payload holding only item_type
    // fails here on divkit_data.
    return MerchantOffersScreenItemDto(
        divkitData = divkitData ?: throw Util.missingProperty("divkitData", "divkit_data", reader),
        itemType = itemType ?: throw Util.missingProperty("itemType", "item_type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MerchantOffersScreenItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divkit_data")
    divkitDataAdapter.toJson(writer, value.divkitData)
    writer.name("item_type")
    itemTypeAdapter.toJson(writer, value.itemType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MerchantOffersScreenItemDto").append(')') }
}
