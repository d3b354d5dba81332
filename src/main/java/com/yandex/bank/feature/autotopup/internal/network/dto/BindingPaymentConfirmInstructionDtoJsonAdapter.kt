/*
 * Converts BindingPaymentConfirmInstructionDto to and from JSON with one Moshi String adapter
 * shared by both fields. Reading matches "title" and "description" in any order, skips other keys
 * and builds the object after endObject. Writing emits title and then description.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BindingPaymentConfirmInstructionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindingPaymentConfirmInstructionDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    /**
     * A single adapter serves both fields because each is a plain non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): BindingPaymentConfirmInstructionDto {
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws unexpectedNull at once, without waiting for
                // the end of the object.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> {
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so any known keys that
                    // follow are still read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null, which becomes a missingProperty
        // error here.
        return BindingPaymentConfirmInstructionDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BindingPaymentConfirmInstructionDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity, 57, is exactly the length of
        // "GeneratedJsonAdapter(BindingPaymentConfirmInstructionDto)", which is 21 + 35 + 1.
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("BindingPaymentConfirmInstructionDto")
            append(')')
        }
    }
}
