/*
 * Reads and writes HmacDto as a JSON object with the required keys "value" and "version". fromJson
 * matches each key to an index in options, rejects JSON nulls as soon as they are read, skips
 * unknown keys, and checks for absent keys only after the closing brace. The version is delegated
 * to the Moshi adapter for HmacDto.Version, so the "1"-to-ONE mapping on that enum decides which
 * versions are accepted.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HmacDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HmacDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("value", "version")

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * A version string with no matching enum constant makes this adapter fail, which aborts the
     * whole HmacDto read.
     */
    private val versionAdapter: JsonAdapter<HmacDto.Version> =
        moshi.adapter(HmacDto.Version::class.java, emptySet(), "version")

    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(").append("HmacDto").append(')') }

    override fun fromJson(reader: JsonReader): HmacDto {
        var value: String? = null
        var version: HmacDto.Version? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> version = versionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                -1 -> {
                    // An unknown key needs both calls: skipName drops the key and skipValue drops
                    // its value, however deeply nested, so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HmacDto(
            value = value
                ?: throw Util.missingProperty("value__", "value", reader),
            version = version
                ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HmacDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(
            writer,
            value.value
        )
        writer.name("version")
        versionAdapter.toJson(
            writer,
            value.version
        )
        writer.endObject()
    }
}
