/*
 * Converts BankShortcuts to and from a JSON object with the keys is_enabled and shortcuts. Each
 * value is handled by an adapter obtained from the Moshi instance at construction. Reading fills
 * two nullable locals while walking the object, then requires both before building the result.
 * Writing emits both keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankShortcutsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankShortcuts>() {
    /**
     * The position in this list fixes what selectName returns below: 0 for is_enabled, 1 for
     * shortcuts, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
        "shortcuts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

    /**
     * The element type is passed explicitly so the list adapter decodes each item as BankShortcut.
     */
    private val shortcutsAdapter: JsonAdapter<List<BankShortcut>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BankShortcut::class.java),
        emptySet(), "shortcuts")

    /**
     * The capacity of 35 is the exact length of the result: 21 prefix characters, 13 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BankShortcuts").append(')') }

    override fun fromJson(reader: JsonReader): BankShortcuts {
        var isEnabled: Boolean? = null
        var shortcuts: List<BankShortcut>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a repeated key simply overwrites
                // the earlier value.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> shortcuts = shortcutsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortcuts", "shortcuts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected after the whole object has been read, so an absent key
        // throws here rather than in the loop.
        return BankShortcuts(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                    reader),
            shortcuts = shortcuts ?: throw Util.missingProperty("shortcuts", "shortcuts",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankShortcuts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("shortcuts")
        shortcutsAdapter.toJson(writer, value.shortcuts)
        writer.endObject()
    }
}
