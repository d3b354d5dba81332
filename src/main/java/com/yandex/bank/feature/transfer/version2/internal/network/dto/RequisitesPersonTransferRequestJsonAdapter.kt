/*
 * Converts RequisitesPersonTransferRequest to and from a JSON object with snake_case keys.
 * fromJson scans the object once, matching each key against the options table and keeping each
 * value in a local variable. It builds the request only after endObject, so required fields are
 * checked once the whole object has been read. toJson writes all six keys in a fixed order. The
 * String and Money adapters are obtained from the given Moshi once, at construction, and reused on
 * every call.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

class RequisitesPersonTransferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RequisitesPersonTransferRequest>() {
    /**
     * The order of these keys sets the index that selectName returns: 0 for "agreement_id" through
     * 5 for "payment_purpose". These indexes match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreement_id",
        "money",
        "account_number",
        "bic",
        "name",
        "payment_purpose"
    )
    /**
     * One String adapter reads and writes all four required text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")
    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(), "money")
    /**
     * Its nullable type lets payment_purpose be stored as null without the check applied to the
     * other fields.
     */
    private val paymentPurposeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentPurpose")

    @Suppress("DEPRECATION") 
    override fun fromJson(reader: JsonReader): RequisitesPersonTransferRequest {
        reader.beginObject()
        var agreementId: String? = null
        var money: Money? = null
        var accountNumber: String? = null
        var bic: String? = null
        var name: String? = null
        var paymentPurpose: String? = null
        // If a key appears twice, the last value wins, because each branch overwrites its local
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once through unexpectedNull. Only
                // payment_purpose (branch 5) accepts null.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                1 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money", reader)
                2 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "account_number", reader)
                3 -> bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> paymentPurpose = paymentPurposeAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so both the
                    // name and its value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means the key was absent, so missingProperty is
        // thrown. An absent payment_purpose simply becomes null.
        return RequisitesPersonTransferRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
            money = money ?: throw Util.missingProperty("money", "money", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "account_number", reader),
            bic = bic ?: throw Util.missingProperty("bic", "bic", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            paymentPurpose = paymentPurpose
        )
    }

    override fun toJson(writer: JsonWriter, value: RequisitesPersonTransferRequest?) {
        if (value == null) {
            // Null is rejected rather than written. Callers that need nullable output wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this order whatever their order in the source. payment_purpose is
        // written even when null, and paymentPurposeAdapter handles it.
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("money")
        moneyAdapter.toJson(writer, value.money)
        writer.name("account_number")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("bic")
        stringAdapter.toJson(writer, value.bic)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("payment_purpose")
        paymentPurposeAdapter.toJson(writer, value.paymentPurpose)
        writer.endObject()
    }

    /**
     * The capacity 53 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 31 for
     * the type name and 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("RequisitesPersonTransferRequest")
        append(')')
    }
}
