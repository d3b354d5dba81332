/*
 * Converts PaymentRequest to and from JSON, delegating the money object to Moshi's Money adapter
 * and the agreement id to its String adapter. fromJson collects both values in a single pass over
 * the object and builds the request only after endObject, so both keys are mandatory.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.squareup.moshi.JsonWriter

class PaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentRequest>() {
    /**
     * Position 0 is money and position 1 is agreement_id, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("money", "agreement_id")
    private val moneyAdapter = moshi.adapter<Money>(
        Money::class.java,
        emptySet(), "money"
    )
    private val agreementIdAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "agreementId"
    )
    override fun fromJson(reader: JsonReader): PaymentRequest {
        reader.beginObject()
        var money: Money? = null
        var agreementId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> money = moneyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("money", "money", reader)
                // unexpectedNull gets both the Kotlin name agreementId and the JSON name
                // agreement_id, so errors can name both.
                1 -> agreementId = agreementIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing key is reported only once the
        // whole object has been consumed.
        reader.endObject()
        return PaymentRequest(
            money = money ?: throw Util.missingProperty("money", "money", reader),
            agreementId = agreementId
                ?: throw Util.missingProperty("agreementId", "agreement_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    /**
     * Capacity 36 is 21 prefix characters, 14 for PaymentRequest and the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("PaymentRequest")
            .append(')').toString()
    }
}
