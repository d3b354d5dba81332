/*
 * Reads and writes CommonSheet as a JSON object with the keys "title", "description" and
 * "primary_button", all three required. fromJson matches each key by index against the options
 * table and keeps each value in a local. Only after endObject does it check that every field was
 * seen, so a missing key fails after the whole object has been consumed. The nested button object
 * is handed to the adapter Moshi returns for CommonSheetButton. toJson emits the three keys in the
 * same order as the options list.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonSheetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommonSheet>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "primary_button")

    /**
     * This one String adapter serves both title and description, even though it is looked up under
     * the name "title".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val primaryButtonAdapter: JsonAdapter<CommonSheetButton> =
        moshi.adapter(CommonSheetButton::class.java, emptySet(), "primaryButton")

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("CommonSheet").append(')') }

    override fun fromJson(reader: JsonReader): CommonSheet {
        var title: String? = null
        var description: String? = null
        var primaryButton: CommonSheetButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0, 1 and 2 follow the order of the options list. A JSON null for any of
                // the three keys is rejected as soon as it is read rather than left for the
                // missing-property check.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> primaryButton = primaryButtonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "primaryButton",
                        "primary_button",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in declaration order, so when several keys are absent the error
        // names title first, then description, then primary_button.
        return CommonSheet(
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            primaryButton = primaryButton
                ?: throw Util.missingProperty("primaryButton", "primary_button", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonSheet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value.description
        )
        writer.name("primary_button")
        primaryButtonAdapter.toJson(
            writer,
            value.primaryButton
        )
        writer.endObject()
    }
}
