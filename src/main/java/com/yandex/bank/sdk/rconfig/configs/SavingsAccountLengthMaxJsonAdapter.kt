/*
 * Converts SavingsAccountLengthMax to and from a JSON object with one integer key, length.
 * fromJson matches each name against the options table, hands the number to an Int adapter from
 * Moshi, and builds the result only after endObject; toJson writes the same one-key object back.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountLengthMaxJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountLengthMax>() {

    /**
     * selectName returns 0 for length and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("length")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "length"
    )

    override fun fromJson(reader: JsonReader): SavingsAccountLengthMax {
        var length: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null length throws here, separately from the absent case.
                0 -> length =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "length",
                        "length",
                        reader
                    )
                -1 -> {
                    // Unknown keys, as in {"length": 5, "extra": 1}, are skipped so only length is
                    // kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If length never appeared, a missing-property error is thrown instead of returning an
        // object.
        return length?.let { SavingsAccountLengthMax(it) } ?: throw Util.missingProperty(
            "length",
            "length",
            reader
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountLengthMax?) {
        if (value_ == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )

        writer.beginObject()
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavingsAccountLengthMax)"
    }
}
