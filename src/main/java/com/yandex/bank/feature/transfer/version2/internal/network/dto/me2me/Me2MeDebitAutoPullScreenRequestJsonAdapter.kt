/*
 * Converts Me2MeDebitAutoPullScreenRequest to and from JSON with bank_id and agreement_id keys.
 * Only bank_id is enforced: a null or missing agreement_id yields null. Unknown keys are skipped,
 * and the request is built once the object has been closed.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Me2MeDebitAutoPullScreenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeDebitAutoPullScreenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bank_id", "agreement_id")
    private val bankIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankId")
    private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "agreementId")

    override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullScreenRequest {
        reader.beginObject()
        var bankId: String? = null
        var agreementId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankId = bankIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId", "bank_id", reader)
                // No null check here, so a JSON null and an absent agreement_id both leave the
                // field null.
                1 -> agreementId = agreementIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bankId can fail with missingProperty. agreementId passes through as read.
        return Me2MeDebitAutoPullScreenRequest(bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id",
            reader), agreementId = agreementId)
    }

    override fun toJson(writer: JsonWriter, value: Me2MeDebitAutoPullScreenRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bank_id")
        bankIdAdapter.toJson(writer, value.bankId)
        writer.name("agreement_id")
        // A null agreementId still goes through the nullable adapter rather than being skipped.
        // Whether agreement_id then appears in the output depends on the writer's
        // null-serialization setting.
        agreementIdAdapter.toJson(writer, value.agreementId)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("Me2MeDebitAutoPullScreenRequest")
        append(')')
    }
}
