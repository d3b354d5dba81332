/*
 * Converts NfcTroubleshootingConfig to and from JSON, where every key is optional and nullable.
 * fromJson fills three nullable locals by key index, skips unknown keys, and constructs the object
 * with no presence check. toJson always emits all three names in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class NfcTroubleshootingConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<NfcTroubleshootingConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "items"
    )

    /**
     * Shared by title and subtitle; Moshi's String adapter passes a JSON null through as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Uses a parameterized List type, so each element is read by the TroubleshootingItemConfig
     * adapter that Moshi supplies.
     */
    private val itemsAdapter: JsonAdapter<List<TroubleshootingItemConfig>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TroubleshootingItemConfig::class.java),
        emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): NfcTroubleshootingConfig {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var items: List<TroubleshootingItemConfig>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: an absent or null key leaves the property null, and a repeated
                // key keeps the last value.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NfcTroubleshootingConfig(title = title, subtitle = subtitle, items = items)
    }

    override fun toJson(writer: JsonWriter, value: NfcTroubleshootingConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // A null property is written as JSON null, which JsonWriter drops together with its name
        // unless serializeNulls is set.
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for the class name + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("NfcTroubleshootingConfig")
        append(')')
    }
}
