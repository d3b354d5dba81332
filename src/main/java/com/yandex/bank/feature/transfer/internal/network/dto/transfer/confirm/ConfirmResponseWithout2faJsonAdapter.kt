/*
 * Converts ConfirmResponseWithout2fa to and from a single-key JSON object through Moshi, handing
 * the nested value to a TransferResult adapter looked up once at construction.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transfer.internal.network.dto.transfer.TransferResult

@Suppress("unused")
internal class ConfirmResponseWithout2faJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmResponseWithout2fa>() {
    /**
     * selectName returns 0 for "result" and -1 for any other key, which is then skipped along with
     * its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter: JsonAdapter<TransferResult> =
        moshi.adapter(
            TransferResult::class.java,
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): ConfirmResponseWithout2fa {
        var result: TransferResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null and a missing key both fail: a null throws here, and a missing key
                // throws when the object is built after endObject.
                0 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        return ConfirmResponseWithout2fa(
        result = result
                ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    /**
     * Writes exactly one key, so any extra keys skipped while reading are not reproduced on
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: ConfirmResponseWithout2fa?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmResponseWithout2fa)"
}
