/*
 * Converts Me2MeDebitAutoPullRequest to and from a JSON object holding one bank_id key. fromJson
 * scans every name in the object, keeps the last bank_id value, and builds the request only after
 * the object is closed. toJson writes that key back through a String adapter taken from the Moshi
 * instance given to the constructor.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Me2MeDebitAutoPullRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeDebitAutoPullRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bank_id")
    private val bankIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankId")

    override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullRequest {
        reader.beginObject()
        var bankId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here. An absent key is caught only
                // after the loop, as missingProperty. A repeated key overwrites the earlier value.
                0 -> bankId = bankIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId", "bank_id", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped before the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Me2MeDebitAutoPullRequest(bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: Me2MeDebitAutoPullRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bank_id")
        bankIdAdapter.toJson(writer, value.bankId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("Me2MeDebitAutoPullRequest")
        append(')')
    }
}
