/*
 * Converts SavingsAccountClosingRequest to and from a JSON object holding one required
 * agreement_id string. Reading walks the object's keys and matches each against the options table,
 * keeping the string and skipping any other key together with its value. After the closing brace
 * it builds the request, or throws if the key never appeared. Writing always emits exactly that
 * one key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class SavingsAccountClosingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountClosingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")
    private val agreementIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "agreementId")
    override fun fromJson(reader: JsonReader): SavingsAccountClosingRequest {
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once, rather than being treated like a
                // missing key.
                0 -> agreementId = agreementIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agreementId", "agreement_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key occurs twice the last value wins; if it never occurred, missingProperty
        // throws instead of building a request.
        return SavingsAccountClosingRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                    "agreement_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountClosingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length of the result: 21 characters of prefix, 28 of type name, 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SavingsAccountClosingRequest").append(')')
    }
}
