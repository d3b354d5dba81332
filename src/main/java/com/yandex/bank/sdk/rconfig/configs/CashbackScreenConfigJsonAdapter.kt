/*
 * Reads and writes CashbackScreenConfig as a JSON object keyed is_enabled and deeplink. The field
 * adapters come from Moshi once, at construction, and are reused on every call. fromJson accepts
 * the keys in any order and builds the object only after the closing brace. toJson always writes
 * is_enabled first.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CashbackScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CashbackScreenConfig>() {

    /**
     * Position in this list is the index selectName returns below: is_enabled gives 0 and deeplink
     * gives 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "deeplink")

    private val isEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    private val deeplinkAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("CashbackScreenConfig").append(')')
        }

    override fun fromJson(reader: JsonReader): CashbackScreenConfig {
        var isEnabled: Boolean? = null
        var deeplink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for either field throws
            // at once.
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                    }
                }
                1 -> {
                    deeplink = deeplinkAdapter.fromJson(reader)
                    if (deeplink == null) {
                        throw Util.unexpectedNull(
                            "deeplink",
                            "deeplink",
                            reader
                        )
                    }
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which throws a missing-property error
        // here.
        return CashbackScreenConfig(
            isEnabled
                ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
            deeplink
                ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CashbackScreenConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
