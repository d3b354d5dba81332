/*
 * Maps SavingsAccountInfo to and from a JSON object holding a single agreement_id string. fromJson
 * skips every other name, fails on a null agreement_id as soon as it is read, and fails on a
 * missing one after the object ends. toJson writes the one field back under the same name.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsAccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsAccountInfo>() {
    private val options = JsonReader.Options.of("agreement_id")

    private val agreementIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "agreementId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavingsAccountInfo)"
    }

    override fun fromJson(reader: JsonReader): SavingsAccountInfo {
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // selectName gives 0 only for agreement_id, the single entry in options; a
                // repeated agreement_id keeps the last value.
                0 -> agreementId = agreementIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementId",
                    "agreement_id",
                    reader,
                )
            }
        }
        reader.endObject()
        return SavingsAccountInfo(agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountInfo?) {
        // Non-null only; wrap with nullSafe to write a null SavingsAccountInfo.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }
}
