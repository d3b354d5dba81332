/*
 * Reads and writes BankXPayTokenTitleConfig as a JSON object holding one string under
 * google_token. fromJson skips every other key, decodes google_token with the string adapter and
 * builds the result only after endObject. toJson rejects a null value and writes that one key.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankXPayTokenTitleConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<BankXPayTokenTitleConfig>() {
    /**
     * Capacity 46: 21 prefix characters, 24 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("BankXPayTokenTitleConfig").append(')')
          }

    private val options: JsonReader.Options = JsonReader.Options.of("google_token")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "googleToken")

    public override fun fromJson(reader: JsonReader): BankXPayTokenTitleConfig {
        var googleToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while an absent key is only reported after the
                // whole object is read; any non-null string passes unchecked.
                0 -> googleToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("googleToken", "google_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankXPayTokenTitleConfig(
                googleToken = googleToken ?: throw Util.missingProperty("googleToken", "google_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BankXPayTokenTitleConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("google_token")
        stringAdapter.toJson(writer, value.googleToken)
        writer.endObject()
    }
}
