/*
 * Reads and writes AdjustEventTokenData as an object with the keys "prod" and "dev", and passes
 * each value to a Moshi String adapter. Reading goes through the keys once, keeps whichever of the
 * two it finds, and skips all other keys. The result is built only after the object closes, so
 * both keys must be present and non-null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AdjustEventTokenDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdjustEventTokenData>() {

    /**
     * The index order here is what selectName returns, so 0 means "prod" and 1 means "dev" in the
     * when below.
     */
    val options = JsonReader.Options.of("prod", "dev")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "prodToken")

    override fun fromJson(reader: JsonReader): AdjustEventTokenData {
        reader.beginObject()
        var prodToken: String? = null
        var devToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of counting as missing. A repeated
                // key replaces the earlier value.
                0 -> prodToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "prodToken", "prod", reader
                )

                1 -> devToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "devToken", "dev", reader
                )

                -1 -> {
                    // Example: in {"prod":"a","extra":1,"dev":"b"} the "extra" pair is consumed
                    // here, and the result is ("a","b").
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, so {"prod":"a"} fails on devToken.
        return AdjustEventTokenData(
            prodToken = prodToken ?: throw missingProperty("prodToken", "prod", reader),
            devToken = devToken ?: throw missingProperty("devToken", "dev", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdjustEventTokenData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("prod")
        stringAdapter.toJson(writer, value_.prodToken)
        writer.name("dev")
        stringAdapter.toJson(writer, value_.devToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AdjustEventTokenData").append(')')
    }
}
