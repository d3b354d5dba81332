/*
 * Reads and writes TransferConfirmResponseDto as JSON through Moshi's streaming JsonReader and
 * JsonWriter. fromJson gathers each known key into a nullable local and skips unknown keys. It
 * builds the DTO only after the object closes, failing if a field was null or absent. toJson
 * writes the four fields in a fixed order. The status and string adapters are fetched once from
 * the Moshi instance given at construction.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransferConfirmResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferConfirmResponseDto>() {

    /**
     * Order matters: selectName returns the index of the matched name here, so 0 to 3 in fromJson
     * map to status, title, description and request_id.
     */
    private val options = JsonReader.Options.of(
        "status",
        "title",
        "description",
        "request_id"
    )

    private val statusAdapter: JsonAdapter<TransferStatusDto> = moshi
        .adapter(TransferStatusDto::class.java, emptySet(), "status")

    /**
     * This one String adapter serves title, description and request_id alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TransferConfirmResponseDto {
        var status: TransferStatusDto? = null
        var title: String? = null
        var description: String? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestId", "request_id", reader
                )
                -1 -> {
                    // selectName gave -1 for an unknown key, so its name and whole value are
                    // skipped to keep the reader on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject, so a missing key fails with missingProperty
        // rather than unexpectedNull.
        return TransferConfirmResponseDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description", "description", reader
            ),
            requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferConfirmResponseDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * A capacity of 48 fits exactly: 21 characters of prefix, 26 of class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TransferConfirmResponseDto").append(')')
    }
}
