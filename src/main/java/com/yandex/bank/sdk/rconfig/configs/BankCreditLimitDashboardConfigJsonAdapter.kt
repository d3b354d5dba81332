/*
 * Reads and writes BankCreditLimitDashboardConfig as a JSON object whose only field is a required
 * string, url. fromJson skips every other key and throws if url is null or never appears. toJson
 * writes just the url key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankCreditLimitDashboardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BankCreditLimitDashboardConfig>() {

    private val options = JsonReader.Options.of("url")
    private val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): BankCreditLimitDashboardConfig {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url throws at once. A second url key replaces the first.
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other": 1}, the loop skips "other", url stays null, and missingProperty throws.
        return BankCreditLimitDashboardConfig(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankCreditLimitDashboardConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BankCreditLimitDashboardConfig").append(')')
    }
}
