/*
 * Converts CardRenameRequest to and from a JSON object with a single trust_card_id string. Reading
 * matches key names against a prebuilt options table and skips any other key together with its
 * value. It fails if the id is null or never appears. Writing refuses a null request.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code has been generated automatically
internal class CardRenameRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CardRenameRequest>() {
    private val options = JsonReader.Options.of("trust_card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "trustCardId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CardRenameRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CardRenameRequest {
        var trustCardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of trust_card_id in options; an explicit JSON null
                // throws at once rather than waiting for the missing-property check below.
                0 -> trustCardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "trustCardId", "trust_card_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This null check catches a key that never appeared: an input of {} ends the loop with
        // trustCardId still null and throws here.
        return CardRenameRequest(
            trustCardId = trustCardId ?: throw Util.missingProperty("trustCardId", "trust_card_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardRenameRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trust_card_id")
        stringAdapter.toJson(writer, value_.trustCardId)
        writer.endObject()
    }
}
