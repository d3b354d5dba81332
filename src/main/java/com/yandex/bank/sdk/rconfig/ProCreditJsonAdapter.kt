/*
 * Converts ProCredit to and from a JSON object whose only known key is uri. fromJson requires a
 * non-null uri string and skips every other key. toJson writes uri alone, so extra input keys are
 * dropped on a round trip.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ProCreditJsonAdapter(moshi: Moshi) : JsonAdapter<ProCredit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uri")

    override fun fromJson(reader: JsonReader): ProCredit {
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull. An absent key fails with
                // missingProperty once the object closes.
                0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProCredit(
                uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProCredit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }

    /**
     * 31 = 21 for the prefix, 9 for ProCredit and 1 for the bracket.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ProCredit").append(')')
    }
}
