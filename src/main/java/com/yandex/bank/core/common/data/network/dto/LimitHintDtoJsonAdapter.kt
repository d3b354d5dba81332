/*
 * Reads and writes LimitHintDto as a JSON object whose required keys are "condition" and "hint".
 * The nested condition object goes to the adapter Moshi returns for LimitHintDto.Condition, which
 * consumes the whole nested object before control returns to this loop. Values are held in locals
 * until endObject; a missing key then raises missingProperty, while a JSON null raises
 * unexpectedNull as soon as it is read. Unknown keys are skipped, and a repeated key keeps its
 * last value.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LimitHintDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LimitHintDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("condition", "hint")

    private val conditionAdapter: JsonAdapter<LimitHintDto.Condition> =
        moshi.adapter(LimitHintDto.Condition::class.java, emptySet(), "condition")

    private val hintAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hint")

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("LimitHintDto").append(')') }

    override fun fromJson(reader: JsonReader): LimitHintDto {
        var condition: LimitHintDto.Condition? = null
        var hint: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure inside the nested condition, such as a missing lower_limit, propagates
                // out of this call and ends the outer read as well.
                0 -> condition = conditionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("condition", "condition", reader)
                1 -> hint = hintAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hint", "hint", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitHintDto(
            condition = condition
                ?: throw Util.missingProperty("condition", "condition", reader),
            hint = hint
                ?: throw Util.missingProperty("hint", "hint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LimitHintDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written condition first and hint second, matching the order of the options
        // list.
        writer.beginObject()
        writer.name("condition")
        conditionAdapter.toJson(
            writer,
            value.condition
        )
        writer.name("hint")
        hintAdapter.toJson(
            writer,
            value.hint
        )
        writer.endObject()
    }
}
