/*
 * Reads and writes the JSON object behind SavingsIncomeWidgetDto, mapping the keys layout_id,
 * title and periods to its three properties. fromJson walks the object key by key, keeps each
 * known value in a local, skips unknown keys, and builds the DTO only after the object ends.
 * toJson writes the same three keys in a fixed order. Both directions share a string adapter and a
 * list adapter, which are taken from Moshi once, when this adapter is built.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsIncomeWidgetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsIncomeWidgetDto>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout_id", "title",
        "periods")

    /**
     * This one adapter serves both layout_id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "layoutId")

    private val periodsAdapter: JsonAdapter<List<SavingsIncomePeriodDto>> =
        moshi.adapter<List<SavingsIncomePeriodDto>>(Types.newParameterizedType(
        MutableList::class.java, SavingsIncomePeriodDto::class.java), emptySet(), "periods")

    override fun fromJson(reader: JsonReader): SavingsIncomeWidgetDto {
        var layoutId: String? = null
        var title: String? = null
        var periods: List<SavingsIncomePeriodDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> layoutId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutId", "layout_id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> periods = periodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods", "periods", reader)
                -1 -> {
                    // An unknown key such as extra in {"extra":1} is dropped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // naming both the Kotlin and the JSON name.
        return SavingsIncomeWidgetDto(layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader), title
        ?: throw Util.missingProperty("title", "title", reader), periods ?: throw Util.missingProperty("periods", "periods", reader))
    }

    override fun toJson(writer: JsonWriter, value: SavingsIncomeWidgetDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout_id")
        stringAdapter.toJson(writer, value.layoutId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("periods")
        periodsAdapter.toJson(writer, value.periods)
        writer.endObject()
    }

    /**
     * The capacity 44 is exactly the result's length: 21 characters of prefix, 22 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SavingsIncomeWidgetDto").append(')')
    }
}
