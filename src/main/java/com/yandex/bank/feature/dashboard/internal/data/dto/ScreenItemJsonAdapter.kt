/*
 * Converts ScreenItem to and from JSON with the required keys divkit_data and item_type, handing
 * each value to the adapter Moshi supplies for its type. Reading collects both values in nullable
 * locals while looping over the object's names and skips unknown keys. It builds the item only
 * after endObject. Writing emits both keys in a fixed order.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

class ScreenItemJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("divkit_data", "item_type")

  private val divKitDataAdapter: JsonAdapter<DivDataDto> =
      moshi.adapter(DivDataDto::class.java, emptySet(), "divKitData")

  private val itemTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemType")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ScreenItem {
    var divKitData: DivDataDto? = null
    var itemType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        // An explicit JSON null for a required key fails at once with unexpectedNull, which names
        // both the Kotlin property and the JSON key.
        divKitData = divKitDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divKitData",
            "divkit_data", reader)
      }
      1 -> {
        itemType = itemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
            "item_type", reader)
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }}
    reader.endObject()
    // A key that never appeared leaves its local null, so construction fails with missingProperty
    // instead; for example, {"item_type":"x"} throws for divkit_data.
    return ScreenItem(
        divKitData = divKitData ?: throw Util.missingProperty("divKitData", "divkit_data",
            reader),
        itemType = itemType ?: throw Util.missingProperty("itemType", "item_type", reader))
  }

  public override fun toJson(writer: JsonWriter, value: ScreenItem?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("divkit_data")
    divKitDataAdapter.toJson(writer, value.divKitData)
    writer.name("item_type")
    itemTypeAdapter.toJson(writer, value.itemType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScreenItem").append(')')
  }
}
