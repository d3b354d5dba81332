/*
 * Converts RegistrationApplicationStatusResponse to and from JSON with Moshi's streaming API.
 * Reading walks the object key by key and fills one local variable per field. A single shared
 * string adapter decodes all four optional text fields. Status is checked twice: a JSON null value
 * fails while the key is being read, and an absent key fails when the object is built. Writing
 * emits all five keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationApplicationStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationApplicationStatusResponse>() {

    /**
     * The position of each name is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "title",
        "description",
        "support_url",
        "action",
    )

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet<Annotation>(),
        "status",
    )

    /**
     * Although it is created with the name "title", this adapter also decodes description,
     * support_url and action, because all four are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet<Annotation>(),
        "title",
    )

    override fun fromJson(reader: JsonReader): RegistrationApplicationStatusResponse {
        var status: String? = null
        var title: String? = null
        var description: String? = null
        var supportUrl: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null status, such as {"status":null}, fails at this point with
                    // an unexpected-null error.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                }
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> supportUrl = stringAdapter.fromJson(reader)
                4 -> action = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys are dropped whole so that parsing continues with the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that never contained "status", such as {"title":"x"}, reaches this point with
        // status still null and fails as a missing property. The optional fields simply stay null.
        return RegistrationApplicationStatusResponse(
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader,
            ),
            title = title,
            description = description,
            supportUrl = supportUrl,
            action = action,
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationApplicationStatusResponse?) {
        // Writing rejects a null response outright, and nullSafe() is needed to write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("support_url")
        stringAdapter.toJson(writer, value.supportUrl)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("RegistrationApplicationStatusResponse").append(')')
    }
}
