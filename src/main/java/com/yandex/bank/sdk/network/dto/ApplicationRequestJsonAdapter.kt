/*
 * Reads and writes ApplicationRequest for Moshi as an object with one key, type. The value is
 * delegated to whichever adapter Moshi provides for ApplicationType, so the accepted spellings
 * depend on that adapter. fromJson skips any other key, and after the object closes it fails if
 * type was absent or null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.utils.dto.common.ApplicationType

internal class ApplicationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    /**
     * The adapter is looked up once, at construction, and reused for every read and write.
     */
    private val typeAdapter: JsonAdapter<ApplicationType> = moshi.adapter(ApplicationType::class.java,
        emptySet(), "type")

    public override fun toString(): String = "GeneratedJsonAdapter(ApplicationRequest)"

    public override fun fromJson(reader: JsonReader): ApplicationRequest {
        var type: ApplicationType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails here, while a missing key fails after endObject.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are skipped along with their values, so unknown fields do not
                    // fail the request.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Passing null throws instead of writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ApplicationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
