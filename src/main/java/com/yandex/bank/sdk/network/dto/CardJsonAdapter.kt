/*
 * Converts between a JSON object and Card using Moshi, with the single "card" key handled by a
 * nested CardInfo adapter that is built once from the supplied Moshi at construction. fromJson
 * scans the object's keys and skips any it does not know, while toJson writes the card through the
 * same nullable adapter.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")
    private val cardInfoAdapter: JsonAdapter<CardInfo?> =
        moshi.adapter<CardInfo?>(CardInfo::class.java, emptySet(), "card")

    override fun fromJson(reader: JsonReader): Card {
        var _card: CardInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options (0 for "card") or -1 for an unknown
            // key; if "card" repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // The adapter is nullable, so a JSON null or a missing key both leave the card
                    // null without an error.
                    _card = cardInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Card(
            card = _card
        )
    }

    override fun toJson(writer: JsonWriter, value: Card?) {
        // This adapter accepts only non-null Card values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("card")
        cardInfoAdapter.toJson(writer, value.card)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }
}
