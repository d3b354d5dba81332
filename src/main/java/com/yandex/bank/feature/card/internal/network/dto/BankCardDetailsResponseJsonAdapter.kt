/*
 * Moshi adapter that maps BankCardDetailsResponse to and from JSON, pairing the property cvv with
 * the key cvv2. Both fields are required. A JSON null fails while it is read, and a missing key
 * fails after the object closes, with the error naming both the property and the key. One String
 * adapter serves both fields, and unknown keys are skipped.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankCardDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankCardDetailsResponse>() {
    /**
     * selectName returns 0 for number, 1 for cvv2 and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "cvv2")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "number")

    override fun toString(): String = "GeneratedJsonAdapter(${"BankCardDetailsResponse"})"

    override fun fromJson(reader: JsonReader): BankCardDetailsResponse {
        var number: String? = null
        var cvv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If number is null, parsing stops here even when a valid cvv2 follows.
                0 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> cvv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cvv", "cvv2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // number is checked before cvv, so for {} the error names number. For {"number":"x"} the
        // error names cvv and cvv2.
        return BankCardDetailsResponse(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv2", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankCardDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the same keys that fromJson accepts, so the output can be read back by this
        // adapter.
        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("cvv2")
        stringAdapter.toJson(writer, value_.cvv)
        writer.endObject()
    }
}
