/*
 * Converts DivScreenDto to and from a JSON object. The divkit_data value is delegated to the
 * DivDataDto adapter that Moshi provides, and analytic_parameters goes to a Map<String, Any>
 * adapter. fromJson collects values into nullable locals while it walks the keys and builds the
 * object only after endObject, so missing optional keys become null. divkit_data is the only field
 * whose absence or null value makes parsing fail.
 */
package com.yandex.bank.feature.divkit.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DivScreenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DivScreenDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "divkit_data",
        "analytic_parameters",
    )

    /**
     * This adapter is shared by title and subtitle, and the "title" argument only names the field
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val divDataDtoAdapter: JsonAdapter<DivDataDto> = moshi.adapter(
        DivDataDto::class.java,
        emptySet(),
        "divData",
    )

    /**
     * Types.newParameterizedType builds the Map<String, Any> type at runtime, because a class
     * literal cannot carry type arguments.
     */
    private val analyticParametersAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "analyticParameters",
    )

    override fun fromJson(reader: JsonReader): DivScreenDto? {
        var title: String? = null
        var subtitle: String? = null
        var divData: DivDataDto? = null
        var analyticParameters: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> {
                    divData = divDataDtoAdapter.fromJson(reader)
                    // An explicit JSON null for divkit_data fails here, before the rest of the
                    // object is read, with an unexpected-null error that names both the property
                    // and its JSON key.
                    if (divData == null) {
                        throw Util.unexpectedNull("divData", "divkit_data", reader)
                    }
                }
                3 -> analyticParameters = analyticParametersAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key, such as a "version" field, has its name and value skipped so
                    // parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If divkit_data never appeared, divData is still null here and a missing-property error
        // is thrown instead.
        return DivScreenDto(
            title = title,
            subtitle = subtitle,
            divData = divData ?: throw Util.missingProperty(
                "divData",
                "divkit_data",
                reader,
            ),
            analyticParameters = analyticParameters,
        )
    }

    override fun toJson(writer: JsonWriter, value: DivScreenDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written in a fixed order whatever the field values are.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("divkit_data")
        divDataDtoAdapter.toJson(writer, value.divData)
        writer.name("analytic_parameters")
        analyticParametersAdapter.toJson(writer, value.analyticParameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DivScreenDto)"
}
