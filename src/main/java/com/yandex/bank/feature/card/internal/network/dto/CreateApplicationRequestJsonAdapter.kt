/*
 * Converts CreateApplicationRequest to and from a JSON object with one required string key,
 * card_id, using a Moshi string adapter for the value; unknown keys are skipped on read, and both
 * reading and writing reject null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateApplicationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateApplicationRequest>() {
    /**
     * The order of names here drives the when in fromJson: selectName returns 0 for card_id and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "cardId")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateApplicationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateApplicationRequest {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for card_id fails at this point, while a missing key fails
                // later, at construction, through missingProperty.
                0 -> cardId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardId", "card_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateApplicationRequest(
                cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateApplicationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        this.stringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }
}
