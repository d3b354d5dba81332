/*
 * Reads and writes MenuSettingsConfig as a JSON object holding a menu array, handing the array to
 * the List adapter Moshi resolves for MenuItem. Keys other than menu are skipped, a null or
 * missing menu throws, and only menu is written back.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MenuSettingsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuSettingsConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("menu")

    /**
     * MutableList::class.java is the Java List class, so this asks Moshi for a List of MenuItem
     * adapter.
     */
    private val menuItemsAdapter: JsonAdapter<List<MenuSettingsConfig.MenuItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, MenuSettingsConfig.MenuItem::class.java), emptySet(), "menuItems")

    override fun fromJson(reader: JsonReader): MenuSettingsConfig {
        var menuItems: List<MenuSettingsConfig.MenuItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // menuItemsAdapter returns null only for a JSON null, which is turned into an
                // error that names both the property menuItems and the key menu.
                0 -> menuItems = menuItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("menuItems", "menu", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuSettingsConfig(
            menuItems = menuItems ?: throw Util.missingProperty("menuItems", "menu", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuSettingsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        menuItemsAdapter.toJson(writer, value.menuItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MenuSettingsConfig").append(')')
    }
}
