/*
 * Reads and writes AccountDetailsRequest as JSON with Moshi. fromJson walks the object's fields,
 * keeps the agreement_id value, skips other keys and then builds the request. toJson writes a
 * one-field object.
 */
package com.yandex.bank.feature.accountdetails.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetailsRequest>() {
    /**
     * selectName returns 0 for agreement_id, the only name listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "agreementId"
    )

    override fun fromJson(reader: JsonReader): AccountDetailsRequest {
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for agreement_id throws at once instead of being stored.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementId", "agreement_id", reader
                )
                -1 -> {
                    // Unknown names come back as -1 and are skipped together with their values, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If agreement_id never appeared, missingProperty is thrown instead of a request being
        // built.
        return AccountDetailsRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountDetailsRequest?) {
        // A null value is rejected here; writing JSON null needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "AccountDetailsRequest" + ")"
}
