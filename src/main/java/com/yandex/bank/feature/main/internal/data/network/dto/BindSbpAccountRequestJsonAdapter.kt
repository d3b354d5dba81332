/*
 * Reads and writes BindSbpAccountRequest as a JSON object whose single required key is bank_id,
 * using a string adapter taken from Moshi at construction.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindSbpAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindSbpAccountRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bank_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bankId"
    )

    override fun fromJson(reader: JsonReader): BindSbpAccountRequest {
        var bankId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here: {"bank_id": null} throws
                // unexpectedNull naming bankId and bank_id.
                0 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bankId",
                    "bank_id",
                    reader
                )

                -1 -> {
                    // Keys other than bank_id are discarded with their values, so
                    // {"bank_id":"x","extra":1} still yields bankId x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An absent key is a separate failure: {} leaves bankId null and throws missingProperty
        // instead.
        val result = BindSbpAccountRequest(bankId = bankId ?: throw Util.missingProperty(
            "bankId",
            "bank_id",
            reader
        ))
        return result
    }

    override fun toJson(writer: JsonWriter, value_: BindSbpAccountRequest?) {
        // Null input is rejected, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bank_id")
        stringAdapter.toJson(writer, value_.bankId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BindSbpAccountRequest)"
    }
}
