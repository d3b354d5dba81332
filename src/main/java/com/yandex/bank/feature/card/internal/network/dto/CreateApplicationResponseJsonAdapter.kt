/*
 * Reads and writes CreateApplicationResponse as a JSON object of three required strings:
 * application_id, title and description. fromJson fills nullable locals while the keys arrive in
 * any order, then builds the object only after endObject. A missing key therefore fails only once
 * the whole object has been consumed. toJson always writes all three keys in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateApplicationResponse>() {
    /**
     * Positions 0, 1 and 2 here must match the branches in fromJson; reordering the names without
     * reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("application_id", "title",
            "description")

    /**
     * A single String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "applicationId")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateApplicationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateApplicationResponse {
        var applicationId: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> applicationId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("applicationId", "application_id", reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                2 -> description = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateApplicationResponse(
                applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                        "application_id", reader), title = title ?: throw
                        Util.missingProperty("title", "title", reader), description =
                description ?: throw Util.missingProperty("description", "description",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value: CreateApplicationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        this.stringAdapter.toJson(writer, value.applicationId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
