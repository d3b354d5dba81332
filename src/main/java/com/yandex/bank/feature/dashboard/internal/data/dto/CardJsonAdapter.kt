/*
 * Converts a JSON object with one optional "card" key to and from Card, handing the nested value
 * to Moshi's CardInfo adapter. Reading leaves the card null when the key is absent, and writing
 * always emits the key.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.sdk.network.dto.CardInfo

@Suppress("SpellCheckingInspection", "DEPRECATION", "unused")
internal class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")

    private val cardAdapter: JsonAdapter<CardInfo> = moshi.adapter<CardInfo>(CardInfo::class.java, setOf(),
        "card")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    /**
     * Unknown keys are skipped together with their values. A repeated "card" key overwrites the
     * earlier one, and no null or missing check is made, so {} yields Card(card = null).
     */
    override fun fromJson(reader: JsonReader): Card {
        var card_: CardInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    card_ = cardAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Card(
            card = card_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.endObject()
    }
}
