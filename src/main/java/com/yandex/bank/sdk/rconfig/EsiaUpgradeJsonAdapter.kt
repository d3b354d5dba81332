/*
 * Converts between EsiaUpgrade and a JSON object whose only recognised key is uri, with the value
 * handled by the String adapter Moshi supplies. fromJson walks every key, keeps the last uri seen,
 * skips the rest, and builds the object only after the JSON object is closed; toJson writes back
 * just that one key.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EsiaUpgradeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EsiaUpgrade>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val uriAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uri")

    override fun fromJson(reader: JsonReader): EsiaUpgrade {
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for uri and -1 for any other key. On -1 the name is still unread,
            // so skipName must come before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EsiaUpgrade(
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EsiaUpgrade?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        uriAdapter.toJson(writer, value.uri)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EsiaUpgrade").append(')')
    }
}
