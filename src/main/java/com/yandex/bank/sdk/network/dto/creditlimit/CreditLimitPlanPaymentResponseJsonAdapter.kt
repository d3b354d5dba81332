/*
 * Converts a CreditLimitPlanPaymentResponse to and from a JSON object with the keys "date_time",
 * "amount" and "status". Each key is handled by a field adapter taken from Moshi when this adapter
 * is built. fromJson accepts the keys in any order, ignores unknown keys, and requires all three
 * keys to be present and non-null. toJson writes the three keys back in that fixed order.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

class CreditLimitPlanPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPlanPaymentResponse>() {

    /**
     * selectName maps these names in order to indexes 0, 1 and 2, so this list and the branches in
     * fromJson must change together.
     */
    private val options = JsonReader.Options.of("date_time", "amount", "status")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "dateTime")

    private val moneyCommonResponseAdapter =
        moshi.adapter<MoneyCommonResponse>(MoneyCommonResponse::class.java, emptySet(), "amount")

    private val nullableCreditLimitPlanPaymentStatusAdapter = moshi.adapter<CreditLimitPlanPaymentStatus>(
        CreditLimitPlanPaymentStatus::class.java, emptySet(), "status")

    /**
     * Values wait in nullable locals until the object ends, so a repeated key replaces the earlier
     * value and missing keys are found only after the loop.
     */
    override fun fromJson(reader: JsonReader): CreditLimitPlanPaymentResponse {
        var stringValue: String? = null
        var moneyCommonResponseValue: MoneyCommonResponse? = null
        var nullableCreditLimitPlanPaymentStatusValue: CreditLimitPlanPaymentStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stringValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateTime", "date_time",
                        reader)
                1 -> moneyCommonResponseValue = moneyCommonResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> nullableCreditLimitPlanPaymentStatusValue = nullableCreditLimitPlanPaymentStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status",
                        reader)
                -1 -> {
                    // The unknown key and its whole value, even a nested object, are skipped so
                    // that parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the input has only date_time and amount, the status local is still null here and
        // missingProperty throws for status, whereas "status":null would already have thrown in
        // the loop.
        return CreditLimitPlanPaymentResponse(
            dateTime = stringValue ?: throw Util.missingProperty("dateTime", "date_time", reader),
            amount = moneyCommonResponseValue ?: throw Util.missingProperty("amount", "amount", reader),
            status = nullableCreditLimitPlanPaymentStatusValue
                ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditLimitPlanPaymentResponse?) {
        // A null response is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date_time")
        stringAdapter.toJson(writer, value.dateTime)
        writer.name("amount")
        moneyCommonResponseAdapter.toJson(writer, value.amount)
        writer.name("status")
        nullableCreditLimitPlanPaymentStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 52 is the output length: 21 prefix characters, 30 for the class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CreditLimitPlanPaymentResponse").append(')')
    }
}
