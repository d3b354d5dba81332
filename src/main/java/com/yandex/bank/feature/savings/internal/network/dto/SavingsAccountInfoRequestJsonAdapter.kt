/*
 * Converts SavingsAccountInfoRequest to and from a JSON object with one required agreement_id
 * string. fromJson loops over keys until the object ends, stores agreement_id when selectName
 * matches it, and skips unknown keys with their values. A null value fails at the moment it is
 * read, while an absent key fails only after endObject. toJson refuses a null request and
 * otherwise writes the single key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class SavingsAccountInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")
    private val agreementIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "agreementId")
    override fun fromJson(reader: JsonReader): SavingsAccountInfoRequest {
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter may return null for a JSON null, so the elvis throw keeps the
                // non-null field valid.
                0 -> agreementId = agreementIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agreementId", "agreement_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the missing-key check, so a malformed object fails on its
        // structure first.
        reader.endObject()
        return SavingsAccountInfoRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                    "agreement_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    /**
     * 47 = 21 + 25 + 1, matching the length of the appended parts.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SavingsAccountInfoRequest").append(')')
    }
}
