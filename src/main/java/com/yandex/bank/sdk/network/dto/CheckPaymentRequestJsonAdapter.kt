/*
 * Converts CheckPaymentRequest to and from JSON with two required keys: payment_method_id as a
 * string and money as a nested Money object. fromJson collects both while skipping unknown keys,
 * then rejects the object if either is missing. toJson writes them in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

@Suppress("UNCHECKED_CAST")
internal class CheckPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_id", "money")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "paymentMethodId")

    private val moneyAdapter: JsonAdapter<Money> =
            moshi.adapter<Money>(Money::class.java, emptySet(), "money")

    override fun fromJson(reader: JsonReader): CheckPaymentRequest {
        var paymentMethodId: String? = null
        var money: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, 0 or 1, or -1 for any other key,
            // which is then skipped along with its value.
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws unexpectedNull at once, before the
                // rest of the object is read.
                0 -> paymentMethodId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId",
                                "payment_method_id", reader)
                1 -> money =
                        moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
                                reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so for an empty object {} the error names
        // payment_method_id rather than money.
        return CheckPaymentRequest(
                paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
                        "payment_method_id", reader),
                money = money ?: throw Util.missingProperty("money", "money", reader)
        )
    }

    /**
     * Passing null throws instead of writing a JSON null. Callers that need a JSON null wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CheckPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_id")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckPaymentRequest)"
}
