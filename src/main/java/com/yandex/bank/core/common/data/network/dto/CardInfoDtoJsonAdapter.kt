/*
 * Converts CardInfoDto to and from a JSON object whose three keys are all required strings.
 * fromJson collects each value into a nullable local as keys arrive, in any order. It builds the
 * DTO once the object ends. toJson writes id, system and number, in that order.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardInfoDto>() {

    /**
     * selectName returns indices in this order: id 0, system 1, number 2; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "system", "number")

    /**
     * One string adapter serves all three fields because they share the same type and nullability.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(), "id"
        )

    override fun fromJson(reader: JsonReader): CardInfoDto {
        var id: String? = null
        var system: String? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit null throws instead of
                // being stored.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "system", "system",
                    reader
                )
                2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number", "number",
                    reader
                )
                -1 -> {
                    // Unrecognized keys are consumed, name and value, so the loop stays in step
                    // with the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required key not seen in the loop throws here, checked in field order: id, system,
        // number.
        return CardInfoDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            system = system ?: throw Util.missingProperty("system", "system", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("system")
        stringAdapter.toJson(writer, value.system)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("CardInfoDto")
            append(')')
        }
    }
}
