/*
 * Converts BalanceRequest to and from a JSON object with one required string key, agreement_id.
 * Reading walks the object key by key, skips unknown keys and builds the request only after
 * endObject. Writing always emits that single key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
internal class BalanceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "agreementId")

    override fun fromJson(reader: JsonReader): BalanceRequest {
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for agreement_id fails here with unexpectedNull. A
                // repeated key overwrites the earlier value, so the last one wins.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, agreementId is still null and missingProperty throws, so an
        // empty object {} is rejected.
        return BalanceRequest(
                agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BalanceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BalanceRequest)"
}
