/*
 * Reads and writes a CreditLimitPlanPaymentIntervalResponse as a JSON object with the keys "type"
 * and "value". Each field is handled by an adapter taken from the Moshi instance at construction.
 * fromJson accepts the keys in any order and builds the response only once the object has closed.
 * toJson writes both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitPlanPaymentIntervalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPlanPaymentIntervalResponse>() {

    /**
     * selectName returns a name's index in this list and -1 for any unlisted name, so this order
     * must match the 0 and 1 branches in fromJson.
     */
    private val options = JsonReader.Options.of("type", "value")

    private val nullableCreditLimitPlanPaymentIntervalTypeAdapter = moshi.adapter<CreditLimitPlanPaymentIntervalType>(
        CreditLimitPlanPaymentIntervalType::class.java, emptySet(), "type")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): CreditLimitPlanPaymentIntervalResponse {
        var nullableCreditLimitPlanPaymentIntervalTypeValue: CreditLimitPlanPaymentIntervalType? = null
        var intValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nullableCreditLimitPlanPaymentIntervalTypeValue = nullableCreditLimitPlanPaymentIntervalTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> intValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would stay on
                    // the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit JSON null already failed in the loop through unexpectedNull; an absent key
        // fails only here, so {"type":"DAY"} throws missingProperty for value.
        return CreditLimitPlanPaymentIntervalResponse(
            type = nullableCreditLimitPlanPaymentIntervalTypeValue
                ?: throw Util.missingProperty("type", "type", reader),
            value = intValue ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditLimitPlanPaymentIntervalResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableCreditLimitPlanPaymentIntervalTypeAdapter.toJson(writer, value.type)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * The capacity 60 is the exact output length: 21 prefix characters, 38 for the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("CreditLimitPlanPaymentIntervalResponse").append(')')
    }
}
