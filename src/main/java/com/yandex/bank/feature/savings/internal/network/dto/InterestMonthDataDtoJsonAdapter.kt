/*
 * Converts InterestMonthDataDto to and from a JSON object with the keys text, text_color, amount,
 * amount_color and background_color. fromJson walks the object once and matches each key to an
 * index through options. It passes each value to one of three child adapters, keeps the results in
 * local vars, and builds the DTO after endObject. toJson writes all five keys in the same fixed
 * order through the same adapters. text and amount are required, while the three colour fields may
 * be absent or null.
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

internal class InterestMonthDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InterestMonthDataDto>() {

    /**
     * selectName returns a key's position in this list, so this order fixes the indices 0 to 4
     * matched in fromJson; reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "text_color",
        "amount",
        "amount_color",
        "background_color",
    )

    /**
     * The last argument to moshi.adapter only names the property in lookup error messages; the
     * adapter itself handles plain String values.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    /**
     * This one Themes<String> adapter is reused for all three colour keys because they share a
     * type.
     */
    private val nullableThemesOfStringAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "textColor",
    )

    private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "amount",
    )

    /**
     * When a key appears twice, the later value overwrites the earlier one, so the last one wins;
     * keys not in options are dropped.
     */
    override fun fromJson(reader: JsonReader): InterestMonthDataDto {
        reader.beginObject()
        var text: String? = null
        var textColor: Themes<String>? = null
        var amount: Money? = null
        var amountColor: Themes<String>? = null
        var backgroundColor: Themes<String>? = null

        while (reader.hasNext()) {
            // For {"text":"a","extra":1,"amount":{…}} this returns 0, -1 and 2: extra is skipped,
            // and text and amount are stored.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null for text fails here with unexpectedNull, while a
                    // missing text key fails later with missingProperty; the colour branches
                    // accept null.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    textColor = nullableThemesOfStringAdapter.fromJson(reader)
                }
                2 -> {
                    amount = moneyAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                3 -> {
                    amountColor = nullableThemesOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    backgroundColor = nullableThemesOfStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // The required checks run only after endObject, so a missing key is reported once the
        // whole object has been read.
        return InterestMonthDataDto(
            text = text ?: throw Util.missingProperty(
                "text",
                "text",
                reader,
            ),
            textColor = textColor,
            amount = amount ?: throw Util.missingProperty(
                "amount",
                "amount",
                reader,
            ),
            amountColor = amountColor,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Unlike fromJson, this rejects a null root value; callers that write optional values must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InterestMonthDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(
            writer,
            value_.text,
        )
        writer.name("text_color")
        nullableThemesOfStringAdapter.toJson(
            writer,
            value_.textColor,
        )
        writer.name("amount")
        moneyAdapter.toJson(
            writer,
            value_.amount,
        )
        writer.name("amount_color")
        nullableThemesOfStringAdapter.toJson(
            writer,
            value_.amountColor,
        )
        writer.name("background_color")
        nullableThemesOfStringAdapter.toJson(
            writer,
            value_.backgroundColor,
        )
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 20 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InterestMonthDataDto")
        append(')')
    }
}
