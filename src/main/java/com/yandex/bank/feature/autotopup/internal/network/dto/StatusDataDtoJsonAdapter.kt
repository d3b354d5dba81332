/*
 * Reads and writes StatusDataDto as a JSON object with the keys title, description, logo, status
 * and primary_button. Each value goes to a per-type adapter that the Moshi instance supplies at
 * construction. fromJson matches keys through a fixed options table, whose order sets the branch
 * indices, and gathers values into nullable locals. It then builds the DTO and fails if any key
 * was null or absent. toJson writes all five keys in the same order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.core.utils.text.Text

/**
 * The Moshi instance is used only by the property initializers below, which run at construction,
 * so every delegate adapter exists before fromJson or toJson is called.
 */
internal class StatusDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StatusDataDto>() {

    override fun fromJson(reader: JsonReader): StatusDataDto {
        var title: Text? = null
        var description: Text? = null
        var logo: ThemedParameter<String>? = null
        var status: StatusDataDto.Status? = null
        var primaryButton: ActionButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, from 0 for title to 4 for
            // primary_button, or -1 for any other key; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    title = textAdapter.fromJson(reader)
                    if (title == null) {
                        // An explicit JSON null fails here, while an absent key is caught later by
                        // missingProperty.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    description = textAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    logo = logoAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                }
                3 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                4 -> {
                    primaryButton = primaryButtonAdapter.fromJson(reader)
                    if (primaryButton == null) {
                        throw Util.unexpectedNull("primaryButton", "primary_button", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order; for example, an object with only title and description
        // fails on logo first.
        return StatusDataDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            primaryButton = primaryButton
                ?: throw Util.missingProperty("primaryButton", "primary_button", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("description")
        textAdapter.toJson(writer, value_.description)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("primary_button")
        primaryButtonAdapter.toJson(writer, value_.primaryButton)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 35 is the exact length: 21 characters for GeneratedJsonAdapter(, 13 for
        // StatusDataDto and 1 for the closing parenthesis.
        return StringBuilder(35).run {
            append("GeneratedJsonAdapter(").append("StatusDataDto").append(')')
            toString()
        }
    }

    /**
     * Keep this key order aligned with the indices in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "logo",
        "status",
        "primary_button")

    /**
     * One Text adapter serves both title and description, even though the field name passed here
     * is title.
     */
    private val textAdapter: JsonAdapter<Text> = moshi.adapter(
        Text::class.java,
        emptySet(),
        "title")

    private val logoAdapter: JsonAdapter<ThemedParameter<String>> = moshi.adapter(
        Types.newParameterizedType(ThemedParameter::class.java, String::class.java),
        emptySet(),
        "logo")

    private val statusAdapter: JsonAdapter<StatusDataDto.Status> = moshi.adapter(
        StatusDataDto.Status::class.java,
        emptySet(),
        "status")

    private val primaryButtonAdapter: JsonAdapter<ActionButtonDto> = moshi.adapter(
        ActionButtonDto::class.java,
        emptySet(),
        "primaryButton")

}
