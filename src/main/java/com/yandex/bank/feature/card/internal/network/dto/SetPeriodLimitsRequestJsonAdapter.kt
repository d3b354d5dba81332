/*
 * Converts SetPeriodLimitsRequest to and from a JSON object with the keys card_id, setting_key and
 * amount. The Moshi String and BigDecimal adapters are fetched once, in the constructor. Reading
 * walks the object and stores each known key's value in a nullable local, so keys may come in any
 * order, and a repeated key keeps its last value. The request is built only after endObject, when
 * all three fields can be checked. Writing emits the three keys in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

internal class SetPeriodLimitsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPeriodLimitsRequest>() {

    /**
     * selectName returns a position in this list (0 card_id, 1 setting_key, 2 amount), so
     * reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("card_id", "setting_key", "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): SetPeriodLimitsRequest {

        var cardId: String? = null
        var settingKey: String? = null
        var amount: BigDecimal? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // An unmatched name is not consumed and selectName returns -1, which is why the -1
            // branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here at once. A key that
                // never appears is caught after the loop instead.
                0 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardId", "card_id", reader)

                1 -> settingKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("settingKey", "setting_key", reader)

                2 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"card_id":"7","amount":5} has no setting_key, so settingKey is still null
        // and missingProperty is thrown for it.
        return SetPeriodLimitsRequest(
            cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
            settingKey = settingKey ?: throw Util.missingProperty("settingKey", "setting_key", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPeriodLimitsRequest?) {
        // Writing a null request is refused; a nullSafe wrapper is needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)

        writer.name("setting_key")
        stringAdapter.toJson(writer, value_.settingKey)

        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetPeriodLimitsRequest)"
}
