/*
 * Converts MenuAboutConfig to and from a JSON object whose menu key holds an array, and each
 * element is handled by the list adapter Moshi resolves for AboutItem. Reading ignores unknown
 * keys and fails if menu is absent or null. Writing emits only the menu key.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MenuAboutConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuAboutConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("menu")

    /**
     * The type is built as a parameterized List of AboutItem, so Moshi returns a collection
     * adapter that applies the item adapter to every element. An empty array gives an empty list,
     * not an error.
     */
    private val menuItemsAdapter: JsonAdapter<List<MenuAboutConfig.AboutItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            MenuAboutConfig.AboutItem::class.java), emptySet(), "menuItems")

    override fun fromJson(reader: JsonReader): MenuAboutConfig {
        var menuItems: List<MenuAboutConfig.AboutItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuItems = menuItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("menuItems", "menu", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuAboutConfig(
            menuItems = menuItems ?: throw Util.missingProperty("menuItems", "menu", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuAboutConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        menuItemsAdapter.toJson(writer, value.menuItems)
        writer.endObject()
    }

    /**
     * Capacity 37 equals the 21 + 15 + 1 characters appended below.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MenuAboutConfig").append(')')
    }
}
