/*
 * Reads and writes CardA11yDto JSON through Moshi, using a String adapter for the single balance
 * key. Because balance is nullable, fromJson accepts a missing key, an explicit null or a string,
 * and it ignores every other key. toJson always writes the balance key.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [CardA11yDto].
 */
public class CardA11yDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CardA11yDto>() {
    /**
     * Only one key is listed, so selectName returns either 0 or -1 and no other branch is needed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance")

    private val balanceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "balance")

    public override fun toString(): String = "GeneratedJsonAdapter(CardA11yDto)"

    public override fun fromJson(reader: JsonReader): CardA11yDto {
        var balance: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    balance = balanceAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"other": 1}, this yields CardA11yDto(balance = null).
        return CardA11yDto(
                balance = balance
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CardA11yDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        balanceAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
