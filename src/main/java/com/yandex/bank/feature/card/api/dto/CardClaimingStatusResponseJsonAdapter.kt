/*
 * Moshi adapter between CardClaimingStatusResponse and a JSON object with the keys status and
 * public_card_id. fromJson accepts the keys in any order, keeps status required and leaves cardId
 * optional. toJson writes status first and then public_card_id.
 */
package com.yandex.bank.feature.card.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardClaimingStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardClaimingStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "public_card_id")

    private val statusAdapter: JsonAdapter<CardClaimingStatusResponse.Status> =
        moshi.adapter<CardClaimingStatusResponse.Status>(
            CardClaimingStatusResponse.Status::class.java,
            emptySet(),
            "status",
        )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardId",
    )

    override fun fromJson(reader: JsonReader): CardClaimingStatusResponse {
        var status: CardClaimingStatusResponse.Status? = null
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // status must be present and non-null; a JSON null fails right away with the
                // field's names.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader,
                )
                // Unlike status, there is no null check, so a null result from the adapter is
                // kept. cardId also stays null when the key never appears.
                1 -> cardId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without status throws a missing-property error here. For example,
        // {"public_card_id":"x"} is rejected, while {"status":"SUCCESS"} gives a null cardId.
        return CardClaimingStatusResponse(
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
            cardId = cardId,
        )
    }

    override fun toJson(writer: JsonWriter, value: CardClaimingStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("public_card_id")
        stringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CardClaimingStatusResponse").append(')')
    }
}
