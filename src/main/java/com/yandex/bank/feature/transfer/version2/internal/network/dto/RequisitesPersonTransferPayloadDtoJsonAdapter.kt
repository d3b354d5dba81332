/*
 * Converts RequisitesPersonTransferPayloadDto to and from a JSON object whose only key is
 * validation. That key's value is delegated to a Moshi adapter for RequisitesTransferFieldsDto,
 * resolved once at construction. fromJson gathers the value while scanning keys and builds the DTO
 * after endObject. An absent key throws a missingProperty error, and a JSON null throws an
 * unexpectedNull error, both Moshi data exceptions. toJson writes the single key back out.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequisitesPersonTransferPayloadDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisitesPersonTransferPayloadDto>() {
    private val options = JsonReader.Options.of("validation")

    private val validationAdapter = moshi.adapter<RequisitesTransferFieldsDto>(
        RequisitesTransferFieldsDto::class.java, emptySet(), "validation"
    )

    override fun fromJson(reader: JsonReader): RequisitesPersonTransferPayloadDto {
        reader.beginObject()
        var validation: RequisitesTransferFieldsDto? = null
        while (reader.hasNext()) {
            // Index 0 means the key is validation and -1 means any other key; a duplicate
            // validation key replaces the value read before it.
            when (reader.selectName(options)) {
                0 -> validation = validationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validation",
                    "validation",
                    reader
                )
                -1 -> {
                    // Skipping both the name and the value of an unrecognised key keeps the reader
                    // aligned for the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequisitesPersonTransferPayloadDto(
            validation = validation
                ?: throw Util.missingProperty("validation", "validation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisitesPersonTransferPayloadDto?) {
        // This adapter never writes null itself; nullSafe() has to be added around it for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validation")
        validationAdapter.toJson(writer, value_.validation)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RequisitesPersonTransferPayloadDto").append(')')
    }
}
