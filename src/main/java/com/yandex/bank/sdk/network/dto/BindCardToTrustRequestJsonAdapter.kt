/*
 * Converts BindCardToTrustRequest to and from a JSON object with one required string key, card_id,
 * using Moshi's String adapter. Reading skips unknown keys and throws if card_id is missing or
 * null. Writing refuses a null request.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BindCardToTrustRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindCardToTrustRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "cardId")

    override fun fromJson(reader: JsonReader): BindCardToTrustRequest {
        var cardId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, while an absent key fails only after the
                // object ends.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "card_id",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BindCardToTrustRequest(cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: BindCardToTrustRequest?) {
        // Nullable values must go through nullSafe(), which handles null before this adapter is
        // called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 prefix characters, 22 for the class name and 1 bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BindCardToTrustRequest").append(')')
    }
}
