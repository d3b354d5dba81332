/*
 * Serializes CreditLimitGetOrderInfoRequest as a one-key JSON object, external_id, and reads it
 * back with that key required and non-null. Unknown keys are skipped, and if external_id appears
 * twice the last value wins.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitGetOrderInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditLimitGetOrderInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("external_id")
    private val externalIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "externalId"
    )

    override fun fromJson(reader: JsonReader): CreditLimitGetOrderInfoRequest {
        reader.beginObject()
        var externalId: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for external_id and -1 for any name not in options; in the -1
            // case both the name and its value must be consumed to keep the reader in step.
            when (reader.selectName(options)) {
                0 -> externalId = externalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "externalId", "external_id", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreditLimitGetOrderInfoRequest(
            externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditLimitGetOrderInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_id")
        externalIdAdapter.toJson(writer, value_.externalId)
        // Output is a single pair, for example external_id mapped to the externalId string, and
        // closing here balances the beginObject above.
        writer.endObject()
    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(" + "CreditLimitGetOrderInfoRequest" + ')')
}
