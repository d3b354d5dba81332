/*
 * Converts CreditDepositTransactionCreateRequest to and from a JSON object with Moshi. Reading
 * walks the keys once, storing each recognised value in a local and throwing on an explicit null
 * for a required field. After the object closes, it throws if agreement_id, amount or credit_type
 * never appeared. The two payment method fields may be absent or null and are passed through as
 * null. Writing emits all five keys in a fixed order using the same three child adapters.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

@Suppress("DEPRECATION")
internal class CreditDepositTransactionCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditDepositTransactionCreateRequest>() {
    /**
     * Index order here must match the when branches in fromJson; for example, selectName returns 3
     * for payment_method_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "amount",
        "payment_method_type", "payment_method_id", "credit_type")

    /**
     * Serves both agreement_id and credit_type, which are both non-null Strings.
     */
    private val agreementIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "agreementId")

    private val amountAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
        "amount")

    /**
     * Also used for payment_method_id, since both payment method fields are nullable Strings.
     */
    private val paymentMethodTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethodType")

    override fun toString(): String {
        // Capacity 59 is the exact length: 21 characters for the prefix, 37 for the class name and
        // 1 for the closing parenthesis.
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("CreditDepositTransactionCreateRequest").append(')')
        }
    }

    /**
     * Duplicate keys keep the last value seen, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): CreditDepositTransactionCreateRequest {
        var agreementId: String? = null
        var amount: Money? = null
        var paymentMethodType: String? = null
        var paymentMethodId: String? = null
        var creditType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agreementId = agreementIdAdapter.fromJson(reader)
                    if (agreementId == null) {
                        throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                    }
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                // No null check here, because JSON null and an absent key both leave
                // paymentMethodType null.
                2 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
                3 -> paymentMethodId = paymentMethodTypeAdapter.fromJson(reader)
                4 -> {
                    creditType = agreementIdAdapter.fromJson(reader)
                    if (creditType == null) {
                        throw Util.unexpectedNull("creditType", "credit_type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that never appeared are reported only now, through Moshi's
        // missing-property JsonDataException naming both the property and its JSON key.
        return CreditDepositTransactionCreateRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                "agreement_id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            paymentMethodType = paymentMethodType,
            paymentMethodId = paymentMethodId,
            creditType = creditType ?: throw Util.missingProperty("creditType", "credit_type",
                reader)
        )
    }

    /**
     * Writes keys in the same order as options. A null top-level value throws instead of writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CreditDepositTransactionCreateRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value.agreementId)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("payment_method_type")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodType)
        writer.name("payment_method_id")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodId)
        writer.name("credit_type")
        agreementIdAdapter.toJson(writer, value.creditType)
        writer.endObject()
    }
}
