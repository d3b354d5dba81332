/*
 * Reads and writes BankDivkitSkeletonsConfig as a JSON object with one boolean key, "is_enabled".
 * The flag is kept in a nullable local while reading. This lets a real false be told apart from an
 * absent key, which fails with JsonDataException after the object closes. Unknown keys are
 * skipped. Writing rejects a null config and always emits the flag.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankDivkitSkeletonsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankDivkitSkeletonsConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled")

    /**
     * The "isEnabled" argument is the property name that Moshi uses when reporting errors. The
     * JSON key comes from options.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

    public override fun fromJson(reader: JsonReader): BankDivkitSkeletonsConfig {
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // false is a valid value here. Only a JSON null or a missing key fails.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isEnabled", "is_enabled",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets other keys sit beside "is_enabled"
                    // without breaking parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BankDivkitSkeletonsConfig(
            isEnabled = isEnabled ?: throw Util.missingProperty(
                "isEnabled", "is_enabled", reader
            )
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankDivkitSkeletonsConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)

        writer.endObject()
    }

    /**
     * 47 = 21 for "GeneratedJsonAdapter(" + 25 for "BankDivkitSkeletonsConfig" + 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BankDivkitSkeletonsConfig").append(')')
    }
}
