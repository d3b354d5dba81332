/*
 * Moshi adapter for BankCardDetailsRequest in which card_id is required. An explicit JSON null
 * fails as soon as it is read. A missing key fails only after the whole object has been consumed.
 * Unknown keys are skipped, and writing always emits card_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankCardDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankCardDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardId")

    override fun toString(): String = "GeneratedJsonAdapter(${"BankCardDetailsRequest"})"

    override fun fromJson(reader: JsonReader): BankCardDetailsRequest {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"card_id":null}, the String adapter returns null and unexpectedNull throws
                // right away, naming both cardId and card_id.
                0 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardId", "card_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other":1}, the unknown key is skipped, cardId is still null after endObject, and
        // missingProperty throws here.
        return BankCardDetailsRequest(
            cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankCardDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }
}
