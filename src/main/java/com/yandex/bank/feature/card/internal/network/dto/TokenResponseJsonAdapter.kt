/*
 * Converts TokenResponse to and from a JSON object keyed "token", "token_id", "type" and "suffix".
 * One String adapter serves the three text fields and another handles CardTokenType, both fetched
 * from Moshi when this adapter is built. fromJson fills four nullable locals in a single pass and
 * constructs the response only after endObject, and toJson writes the keys in that same order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.card.api.entities.CardTokenType

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    /**
     * selectName returns 0 to 3 in this order, so reordering these names would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "token_id",
        "type",
        "suffix"
    )

    /**
     * Shared by the token, tokenId and suffix fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    private val cardTokenTypeAdapter: JsonAdapter<CardTokenType> = moshi.adapter(
        CardTokenType::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): TokenResponse {
        var token: String? = null
        var tokenId: String? = null
        var type: CardTokenType? = null
        var suffix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, for example tokenId and
                // token_id when "token_id" is null.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> tokenId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenId", "token_id", reader)
                2 -> type = cardTokenTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> suffix = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("suffix", "suffix", reader)
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys that never appeared throws here, only after the whole object has
        // been read.
        return TokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            tokenId = tokenId ?: throw Util.missingProperty("tokenId", "token_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            suffix = suffix ?: throw Util.missingProperty("suffix", "suffix", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        // Null is refused here; writing nullable values needs nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("token_id")
        stringAdapter.toJson(writer, value.tokenId)
        writer.name("type")
        cardTokenTypeAdapter.toJson(writer, value.type)
        writer.name("suffix")
        stringAdapter.toJson(writer, value.suffix)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TokenResponse" + ")"
    }
}
