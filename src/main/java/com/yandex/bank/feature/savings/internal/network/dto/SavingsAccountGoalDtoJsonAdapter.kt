/*
 * Converts SavingsAccountGoalDto to and from a JSON object with two optional keys, amount and
 * due_date. Reading matches each key through the options table, hands amount to the Money adapter
 * from Moshi and due_date to the String adapter, and skips anything else. Since neither field is
 * required, an empty object reads back as a goal with both values null. Writing always emits both
 * names, amount first, then due_date.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Money
import com.squareup.moshi.JsonWriter

internal class SavingsAccountGoalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountGoalDto>() {
    /**
     * Index 0 maps to amount and index 1 to due_date; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "due_date")
    private val amountAdapter: JsonAdapter<Money?> = moshi.adapter<Money?>(Money::class.java,
            emptySet(), "amount")

    private val dueDateAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "dueDate")

    override fun fromJson(reader: JsonReader): SavingsAccountGoalDto {
        var amount: Money? = null
        var dueDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, unlike required fields: a JSON null or a missing
                // key simply leaves the field null.
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> dueDate = dueDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavingsAccountGoalDto(
            amount = amount,
            dueDate = dueDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountGoalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        // due_date goes out as the same text that was read; no date format is parsed or checked.
        writer.name("due_date")
        dueDateAdapter.toJson(writer, value_.dueDate)
        writer.endObject()
    }

    /**
     * 43 = 21 + 21 + 1, the length of the string built below.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SavingsAccountGoalDto").append(')')
    }
}
