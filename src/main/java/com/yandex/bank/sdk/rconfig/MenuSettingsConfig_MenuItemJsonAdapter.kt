/*
 * Converts one MenuItem to and from a JSON object with keys action, icon and title. Both string
 * fields go through the single String adapter held in actionAdapter, and title goes through the
 * Text adapter. fromJson collects the three values into nullable locals in any key order, skips
 * unknown keys, and checks for missing values after the object closes. toJson writes the keys in
 * the fixed order action, icon, title.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.utils.text.Text

internal class MenuSettingsConfig_MenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuSettingsConfig.MenuItem>() {

    /**
     * The option index drives the branches below: 0 is action, 1 is icon and 2 is title. The JSON
     * key icon fills the Kotlin property iconUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "icon", "title")

    private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "action")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): MenuSettingsConfig.MenuItem {
        var action: String? = null
        var iconUrl: String? = null
        var title: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = actionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("action", "action", reader)
                }
                // actionAdapter is a plain String adapter, so it serves icon as well. The error
                // reports both the property iconUrl and the JSON key icon.
                1 -> {
                    iconUrl = actionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("iconUrl", "icon", reader)
                }
                2 -> {
                    title = titleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-value checks run in argument order, so if nothing is present, the error
        // names action.
        return MenuSettingsConfig.MenuItem(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuSettingsConfig.MenuItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("icon")
        actionAdapter.toJson(writer, value.iconUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 49 equals the 21 + 27 + 1 characters appended.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MenuSettingsConfig.MenuItem").append(')')
    }
}
