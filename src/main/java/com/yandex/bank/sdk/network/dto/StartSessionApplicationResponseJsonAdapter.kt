/*
 * Reads and writes StartSessionApplicationResponse as a JSON object. fromJson collects each known
 * key into a nullable local through a separate delegate adapter per field and skips unknown keys.
 * Once the object closes, it builds the response only if all three keys were seen. toJson always
 * writes the three keys in the order application_id, type, required. The ApplicationType adapter
 * comes from the Moshi instance, so how type values map to JSON depends on what that instance has
 * registered.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.utils.dto.common.ApplicationType

class StartSessionApplicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartSessionApplicationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application_id", "type",
        "required")

    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    private val typeAdapter: JsonAdapter<ApplicationType> =
        moshi.adapter(ApplicationType::class.java, emptySet(), "type")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, unlike the boxed type asked
     * for in StartSessionRequestJsonAdapter.
     */
    private val requiredAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "required")

    override fun fromJson(reader: JsonReader): StartSessionApplicationResponse {
        var applicationId: String? = null
        var type: ApplicationType? = null
        var required: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here, naming both the Kotlin property and
                // the JSON key; a repeated key simply overwrites the earlier value.
                0 -> applicationId = applicationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
                    "application_id", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> required = requiredAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                    "required", reader)
                -1 -> {
                    // Name and value are skipped together so the reader stays positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartSessionApplicationResponse(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartSessionApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        applicationIdAdapter.toJson(writer, value_.applicationId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("required")
        requiredAdapter.toJson(writer, value_.required)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("StartSessionApplicationResponse").append(')') }
}
