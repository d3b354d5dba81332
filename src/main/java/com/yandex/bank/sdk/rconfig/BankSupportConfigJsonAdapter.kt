/*
 * Reads and writes BankSupportConfig as a JSON object whose only recognised key is "support_url".
 * The string value itself is read and written by a Moshi String adapter. fromJson walks the object
 * once, skips any other key together with its value, and keeps the last value if the key repeats.
 * A JSON null or a missing key ends in an exception rather than a partial object.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankSupportConfigJsonAdapter (moshi: Moshi) : JsonAdapter<BankSupportConfig>() {
    /**
     * selectName matches each name against this table and returns its index: 0 for "support_url",
     * or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("support_url")

    private val supportUrlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "supportUrl")

    /**
     * The builder capacity 39 equals the label's length: 21 characters of prefix, 17 of the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("BankSupportConfig").append(')').toString()

    override fun fromJson(reader: JsonReader): BankSupportConfig {
        var supportUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    supportUrl = supportUrlAdapter.fromJson(reader)
                    if (supportUrl == null) throw Util.unexpectedNull("supportUrl", "support_url", reader)
                }
                else -> continue
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object with no "support_url" is fully
        // consumed before the error is thrown.
        if (supportUrl == null) throw Util.missingProperty("supportUrl", "support_url", reader)
        return BankSupportConfig(supportUrl)
    }

    override fun toJson(writer: JsonWriter, value_: BankSupportConfig?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("support_url")
        supportUrlAdapter.toJson(writer, value_.supportUrl)
        writer.endObject()
    }
}
