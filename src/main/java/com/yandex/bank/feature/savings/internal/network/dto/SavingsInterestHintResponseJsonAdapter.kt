/*
 * Converts SavingsInterestHintResponse to and from a JSON object with the keys text, text_color,
 * amount, amount_background and amount_text_color. fromJson reads the keys in any order into
 * nullable locals. It then checks that all five arrived before calling the constructor. toJson
 * writes them back in one fixed order. Values go through three adapters taken from Moshi at
 * construction, one each for String, Money and Themes<String>, and all three color fields share
 * the Themes adapter.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

class SavingsInterestHintResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsInterestHintResponse>() {
    /**
     * selectName returns indices 0 to 4 in this order, so adding or moving a key means updating
     * the branches in fromJson too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "text_color",
        "amount", "amount_background", "amount_text_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Types.newParameterizedType builds the type Themes<String>, so Moshi resolves an adapter for
     * Themes with String as its type argument.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter<Themes<String>>(Types.newParameterizedType(
        Themes::class.java, String::class.java), emptySet(), "textColor")

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter<Money>(Money::class.java, emptySet(),
        "amount")

    override fun fromJson(reader: JsonReader): SavingsInterestHintResponse {
        var text: String? = null
        var textColor: Themes<String>? = null
        var amount: Money? = null
        var amountBackground: Themes<String>? = null
        var amountTextColor: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For an object whose keys come as amount then text, the first selects 2 and the
            // second 0. A key not in options gives -1.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> textColor = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "text_color", reader)
                2 -> amount = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // An explicit null under any known key throws immediately, and a repeated key
                // keeps only its last value.
                3 -> amountBackground = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountBackground",
                    "amount_background", reader)
                4 -> amountTextColor = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountTextColor",
                    "amount_text_color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key raises its own error with the Kotlin and JSON names. The arguments are
        // checked left to right, so the first absent key in constructor order is the one reported.
        return SavingsInterestHintResponse(text ?: throw Util.missingProperty("text", "text", reader), textColor
        ?: throw Util.missingProperty("textColor", "text_color", reader), amount ?: throw Util.missingProperty("amount", "amount", reader),
            amountBackground ?: throw Util.missingProperty("amountBackground", "amount_background", reader),
            amountTextColor ?: throw Util.missingProperty("amountTextColor", "amount_text_color", reader))
    }

    /**
     * A null value cannot be written here, so callers that need null output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SavingsInterestHintResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("text_color")
        themesAdapter.toJson(writer, value.textColor)
        writer.name("amount")
        moneyAdapter.toJson(writer, value.amount)
        writer.name("amount_background")
        themesAdapter.toJson(writer, value.amountBackground)
        writer.name("amount_text_color")
        themesAdapter.toJson(writer, value.amountTextColor)
        writer.endObject()
    }

    /**
     * The capacity 49 is exactly the result's length: 21 characters of prefix, 27 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SavingsInterestHintResponse").append(')')
    }
}
