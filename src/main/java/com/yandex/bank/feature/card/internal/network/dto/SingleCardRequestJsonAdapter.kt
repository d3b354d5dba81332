/*
 * Reads and writes SingleCardRequest as a JSON object with card_id and product_id keys, using one
 * String adapter for both fields. No field is required, so absent keys and explicit nulls both
 * leave the property null; for example, {} yields SingleCardRequest(null, null).
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SingleCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_id", "product_id")

    /**
     * One adapter serves both keys because both properties share the type String?, and the adapter
     * Moshi returns yields null for a JSON null instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardID")

    override fun fromJson(reader: JsonReader): SingleCardRequest {
        var cardID: String? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys are skipped so unknown fields in the body do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cardID = stringAdapter.fromJson(reader)
                1 -> productId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SingleCardRequest(cardID, productId)
    }

    override fun toJson(writer: JsonWriter, value: SingleCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value.cardID)
        writer.name("product_id")
        // Both names are written even when their values are null; whether "product_id":null
        // appears in the output then depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SingleCardRequest").append(')')
    }
}
