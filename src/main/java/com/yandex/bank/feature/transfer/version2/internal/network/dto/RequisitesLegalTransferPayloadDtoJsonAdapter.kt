/*
 * Converts RequisitesLegalTransferPayloadDto to and from a JSON object with one key, validation.
 * That key's value goes through a Moshi adapter for RequisitesLegalTransferFieldsDto, which is
 * looked up once when this adapter is built. Reading walks the object's keys and keeps the value
 * in a local. The DTO is built only after endObject, so a missing or JSON-null validation throws a
 * Moshi data exception instead of giving a partial object. Writing always emits exactly that one
 * key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequisitesLegalTransferPayloadDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisitesLegalTransferPayloadDto>() {
    private val options = JsonReader.Options.of("validation")

    private val validationAdapter = moshi.adapter<RequisitesLegalTransferFieldsDto>(
        RequisitesLegalTransferFieldsDto::class.java, emptySet(), "validation"
    )

    override fun fromJson(reader: JsonReader): RequisitesLegalTransferPayloadDto {
        reader.beginObject()
        var validation: RequisitesLegalTransferFieldsDto? = null
        while (reader.hasNext()) {
            // selectName returns 0 for validation and -1 for any other key; if validation appears
            // twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> validation = validationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "validation",
                    "validation",
                    reader
                )
                -1 -> {
                    // An unknown key is skipped along with its value so the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequisitesLegalTransferPayloadDto(
            validation = validation
                ?: throw Util.missingProperty("validation", "validation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisitesLegalTransferPayloadDto?) {
        // Only non-null values can be written; to output a JSON null, wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validation")
        validationAdapter.toJson(writer, value_.validation)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("RequisitesLegalTransferPayloadDto").append(')')
    }
}
