/*
 * Converts between JSON objects and BankDigitalCardConfig with Moshi. fromJson walks the object's
 * keys, matches is_enabled through the options table and decodes it with the boolean adapter. It
 * builds the config only once the object is closed. toJson writes the same single key back. A
 * missing or null value fails instead of falling back to a default.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankDigitalCardConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<BankDigitalCardConfig>() {
    /**
     * Capacity 43 is exactly the length of the built text: 21 prefix characters, 21 for the class
     * name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("BankDigitalCardConfig").append(')')
          }

    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    public override fun fromJson(reader: JsonReader): BankDigitalCardConfig {
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for is_enabled and -1 for any other key; a repeated is_enabled
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankDigitalCardConfig(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BankDigitalCardConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
