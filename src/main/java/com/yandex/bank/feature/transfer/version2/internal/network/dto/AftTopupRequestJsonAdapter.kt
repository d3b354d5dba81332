/*
 * Converts AftTopupRequest to and from JSON for Moshi in a single pass. fromJson fills three
 * nullable locals from recognised keys, skips the rest and builds the request after endObject,
 * throwing when any field is missing or null. toJson writes agreement_id, card_id and money in
 * that order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class AftTopupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AftTopupRequest>() {
    /**
     * The branch indexes in fromJson follow this order: agreement_id is 0, card_id is 1 and money
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "card_id", "money")

    /**
     * One String adapter serves both agreementId and cardId, and the name passed to moshi.adapter
     * only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")
    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(), "money")

    override fun fromJson(reader: JsonReader): AftTopupRequest {
        var agreementId: String? = null
        var cardId: String? = null
        var money: Money? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for agreement_id throws unexpectedNull here rather than being kept
                // as null.
                0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementId", "agreement_id", reader
                )
                1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardId", "card_id", reader
                )
                2 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AftTopupRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
            cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
            money = money ?: throw Util.missingProperty("money", "money", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AftTopupRequest?) {
        // Writing a null request throws, so a nullSafe wrapper is needed to emit JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("agreement_id")
        stringAdapter.toJson(writer, value.agreementId)

        writer.name("card_id")
        stringAdapter.toJson(writer, value.cardId)

        writer.name("money")
        moneyAdapter.toJson(writer, value.money)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is the exact length: 21 for the prefix, 15 for AftTopupRequest and 1
        // for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("AftTopupRequest")
            append(')')
        }
    }
}
