/*
 * Reads and writes CreditDepositTransactionStatusResponse as a JSON object through Moshi. fromJson
 * walks the object once, matching each key against options by index and keeping each value in a
 * local. It builds the response only after endObject, so a required key that is absent is caught
 * at the end. Required fields go through stringAdapter or statusAdapter and reject explicit nulls,
 * while description and url3ds go through nullableStringAdapter. toJson writes all six keys in one
 * fixed order.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreditDepositTransactionStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditDepositTransactionStatusResponse>() {

    /**
     * selectName returns indices in this order, so the keys here and the when branches in fromJson
     * must stay aligned.
     */
    val options: JsonReader.Options = JsonReader.Options.of("transaction_id", "agreement_id", "status", "title",
        "description", "url_3ds")

    /**
     * One adapter serves all three non-null string fields: transactionId, agreementId and title.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transactionId")

    val statusAdapter: JsonAdapter<CreditDepositTransactionStatusResponse.Status> =
        moshi.adapter(CreditDepositTransactionStatusResponse.Status::class.java, emptySet(), "status")

    /**
     * Same String type as stringAdapter but declared String?, and used only for description and
     * url3ds, where null is allowed.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    override fun fromJson(reader: JsonReader): CreditDepositTransactionStatusResponse {
        var transactionId: String? = null
        var agreementId: String? = null
        var status: CreditDepositTransactionStatusResponse.Status? = null
        var title: String? = null
        var description: String? = null
        var url3ds: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON overwrites the earlier value, so its last occurrence
            // wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // an absent key fails later with missingProperty.
                0 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
                    "transaction_id", reader)
                1 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
                    "agreement_id", reader)
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> url3ds = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Extra keys are skipped together with their values, so they do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"transaction_id":"t","agreement_id":"a","status":"FINISHED","title":"x"}
        // yields null description and url3ds, the same result as sending both as JSON null.
        return CreditDepositTransactionStatusResponse(
            transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transaction_id", reader),
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            url3ds = url3ds
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditDepositTransactionStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url_3ds")
        nullableStringAdapter.toJson(writer, value_.url3ds)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the builder, and the result is a fixed label naming this
        // response type.
        val sb = StringBuilder(60)
        sb.append("GeneratedJsonAdapter(").append("CreditDepositTransactionStatusResponse").append(')')
        return sb.toString()
    }

}
