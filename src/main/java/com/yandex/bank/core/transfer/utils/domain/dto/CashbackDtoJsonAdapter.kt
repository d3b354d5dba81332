/*
 * Converts between JSON objects and CashbackDto for Moshi. fromJson reads the keys label, amount,
 * title and image in any order into local variables, skips unknown keys, and then builds the DTO.
 * toJson writes the same four keys in a fixed order. One String adapter serves the three text
 * fields and a Themes<String> adapter serves image; both are resolved once from the Moshi instance
 * at construction. All four fields are required and must not be null when read.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class CashbackDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashbackDto>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "amount",
        "title",
        "image"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    /**
     * Building the parameterized type Themes<String> makes Moshi resolve an adapter for the
     * generic type rather than for the raw class.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "image")

    /**
     * A capacity of 33 is the exact length: 21 characters of "GeneratedJsonAdapter(", 11 of
     * CashbackDto and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CashbackDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CashbackDto {
        var label: String? = null
        var amount: String? = null
        var title: String? = null
        var image: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with a JSON null value throws through unexpectedNull. A key
            // that appears twice keeps its later value.
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    image = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty then throws. An
        // object missing any of the four keys fails instead of producing a partial DTO.
        return CashbackDto(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CashbackDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        themesAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
