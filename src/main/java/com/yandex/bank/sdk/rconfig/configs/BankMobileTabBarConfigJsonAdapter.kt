package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BankMobileTabBarConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankMobileTabBarConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Builds the adapter from the parameterized type List<TabBarItem>, so each element is parsed
     * by Moshi's TabBarItem adapter.
     */
    private val itemsAdapter: JsonAdapter<List<BankMobileTabBarConfig.TabBarItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BankMobileTabBarConfig.TabBarItem::class.java),
        emptySet(), "items"
    )

    public override fun fromJson(reader: JsonReader): BankMobileTabBarConfig {
        var items: List<BankMobileTabBarConfig.TabBarItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives a tab bar with no items. A JSON null
                // throws.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items", "items",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded together with their values, so they are lost if
                    // the config is written back out.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BankMobileTabBarConfig(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankMobileTabBarConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    /**
     * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "BankMobileTabBarConfig" + 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BankMobileTabBarConfig").append(')')
    }
}
