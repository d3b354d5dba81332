/*
 * Converts FailPaymentInfoDto to and from a JSON object with one "error" key, and hands the string
 * itself to an adapter obtained from Moshi. Reading fails if "error" is null or absent, and any
 * other keys are skipped.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class FailPaymentInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FailPaymentInfoDto>() {
    /**
     * selectName returns 0 for "error" and -1 for any other key, which matches the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "error")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FailPaymentInfoDto").append(')')
    }

    override fun fromJson(reader: JsonReader): FailPaymentInfoDto {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, while a missing key is caught after the loop;
                // if "error" appears twice, the last value wins.
                0 -> error = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FailPaymentInfoDto(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    /**
     * Writing always emits the "error" key; a null value throws unless this adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FailPaymentInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
