/*
 * Reads and writes Me2MeInfo as a JSON object with the single required key "bank_id". fromJson
 * matches keys against a one-entry options table, so index 0 is bank_id and any other key is
 * skipped. A null value throws at once, and an absent key throws after endObject.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Me2MeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("bank_id")

    private val bankIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bankId")

    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(").append("Me2MeInfo").append(')') }

    override fun fromJson(reader: JsonReader): Me2MeInfo {
        var bankId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankId = bankIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankId", "bank_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Me2MeInfo(
            bankId = bankId
                ?: throw Util.missingProperty("bankId", "bank_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Me2MeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank_id")
        // bankId is non-null, so bank_id is always written and the output of this method passes
        // fromJson's required-key check.
        bankIdAdapter.toJson(
            writer,
            value.bankId
        )
        writer.endObject()
    }
}
