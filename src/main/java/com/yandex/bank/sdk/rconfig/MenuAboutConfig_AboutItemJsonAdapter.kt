/*
 * Converts one AboutItem to and from a JSON object with keys action and title. Moshi's String
 * adapter handles action, and whatever adapter Moshi holds for Text handles title. fromJson fills
 * two nullable locals in any key order, skips unknown keys, and checks both only after the object
 * ends; toJson writes action and then title.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.utils.text.Text

internal class MenuAboutConfig_AboutItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuAboutConfig.AboutItem>() {

    /**
     * The index of each name here is the branch number used in fromJson: 0 is action and 1 is
     * title. Adding a key means adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
            "title")

    private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "action")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): MenuAboutConfig.AboutItem {
        var action: String? = null
        var title: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = actionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("action", "action", reader)
                }
                1 -> {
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
        // If both values are absent, the error for action is thrown first, because the arguments
        // are evaluated in order.
        return MenuAboutConfig.AboutItem(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MenuAboutConfig.AboutItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 47 matches the 21 + 25 + 1 characters appended.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MenuAboutConfig.AboutItem").append(')')
    }
}
