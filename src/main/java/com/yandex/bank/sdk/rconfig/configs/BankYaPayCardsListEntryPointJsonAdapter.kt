/*
 * Reads and writes BankYaPayCardsListEntryPoint as a two-key JSON object through a Boolean adapter
 * and a ThemedImage adapter obtained from Moshi. is_enabled is required and must not be null,
 * while entry_icon may be missing or null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.rconfig.model.ThemedImage

class BankYaPayCardsListEntryPointJsonAdapter(moshi: Moshi) : JsonAdapter<BankYaPayCardsListEntryPoint>() {

    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "entry_icon")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isEnabled")

    private val themedImageAdapter: JsonAdapter<ThemedImage> = moshi.adapter(ThemedImage::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): BankYaPayCardsListEntryPoint {
        reader.beginObject()
        // isEnabled starts as null so that, after the loop, an absent key can be told apart from
        // false.
        var isEnabled: Boolean? = null
        var icon: ThemedImage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                    "is_enabled", reader)
                // There is no null check here, so a JSON null and a missing entry_icon both leave
                // icon null.
                1 -> icon = themedImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankYaPayCardsListEntryPoint(
            isEnabled = (isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader)),
            icon = icon)
    }

    override fun toJson(writer: JsonWriter, point: BankYaPayCardsListEntryPoint?) {
        if (point == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, point.isEnabled)
        writer.name("entry_icon")
        // The entry_icon name is written even when icon is null, and that null is handed to
        // themedImageAdapter.
        themedImageAdapter.toJson(writer, point.icon)
        writer.endObject()
    }

    /**
     * 50 is the exact length of the result: 21 characters of prefix, 28 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BankYaPayCardsListEntryPoint").append(')')
    }
}
