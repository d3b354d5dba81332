/*
 * Reads and writes GetBanksByBicRequest as JSON through Moshi's streaming API, using one string
 * adapter for its sole field. fromJson collects the value in a nullable local while scanning keys
 * and checks that it is present only after the object closes. toJson writes the single key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetBanksByBicRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBanksByBicRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bic")

    public override fun fromJson(reader: JsonReader): GetBanksByBicRequest {
        var bic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "bic" fails here with unexpectedNull, which is a
                // separate error from the missingProperty raised below when the key never appears.
                0 -> bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic",
                        "bic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetBanksByBicRequest(
            bic = bic ?: throw Util.missingProperty("bic", "bic", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetBanksByBicRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetBanksByBicRequest").append(')')
    }
}
