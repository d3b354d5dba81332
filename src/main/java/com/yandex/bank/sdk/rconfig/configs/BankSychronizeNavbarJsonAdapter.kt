/*
 * Reads and writes BankSychronizeNavbar as a JSON object with one required boolean key, ignoring
 * any other keys on input. The boolean adapter comes from the supplied Moshi instance. fromJson
 * collects the value into a nullable local and rejects both an explicit null and an absent key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankSychronizeNavbarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankSychronizeNavbar>() {
    /**
     * selectName returns 0 for this key and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fit_window_top_enabled_by_default")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "fitWindowTopEnabledByDefault")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BankSychronizeNavbar").append(')') }

    /**
     * For example, {"fit_window_top_enabled_by_default": true, "x": 1} yields true after the x
     * entry is skipped, while {} throws from missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): BankSychronizeNavbar {
        var fitWindowTopEnabledByDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fitWindowTopEnabledByDefault =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitWindowTopEnabledByDefault",
                    "fit_window_top_enabled_by_default", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankSychronizeNavbar(
            fitWindowTopEnabledByDefault = fitWindowTopEnabledByDefault ?: throw
                    Util.missingProperty("fitWindowTopEnabledByDefault", "fit_window_top_enabled_by_default",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankSychronizeNavbar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains exactly this one key.
        writer.beginObject()
        writer.name("fit_window_top_enabled_by_default")
        booleanAdapter.toJson(writer, value.fitWindowTopEnabledByDefault)
        writer.endObject()
    }
}
