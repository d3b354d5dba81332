/*
 * Converts a BankSdkRtmConfig.AdditionalRegex to and from a JSON object with two required string
 * members, "key" and "regex". One shared String adapter, taken from the Moshi instance, handles
 * both members. fromJson collects the member values into locals before building the object. toJson
 * writes both members back in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankSdkRtmConfig_AdditionalRegexJsonAdapter(moshi: Moshi) : JsonAdapter<BankSdkRtmConfig.AdditionalRegex>() {
    /**
     * Order matters here: selectName returns the position of the name in this list, so 0 means
     * "key" and 1 means "regex".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "regex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("BankSdkRtmConfig.AdditionalRegex").append(')')
    }

    override fun fromJson(reader: JsonReader): BankSdkRtmConfig.AdditionalRegex {
        var key: String? = null
        var regex: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, while an absent member is caught later when the
                // object is built. If a name repeats, only its last value is kept.
                0 -> 
                        key = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("key", "key", reader)
                1 -> 
                        regex = stringAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("regex", "regex", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to reach the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankSdkRtmConfig.AdditionalRegex(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            regex = regex ?: throw Util.missingProperty("regex", "regex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankSdkRtmConfig.AdditionalRegex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("regex")
        stringAdapter.toJson(writer, value_.regex)
        writer.endObject()
    }
}
