/*
 * Converts ClaimCardResponse to and from JSON with Moshi's streaming API, mapping the single
 * application_id key through a shared nullable-string adapter. Reading accepts missing, null or
 * unknown keys, so an empty object still yields a response.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class ClaimCardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClaimCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "applicationId")

    public override fun fromJson(reader: JsonReader): ClaimCardResponse {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for application_id and -1 for any other key. For those other
            // keys, both name and value are skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> applicationId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClaimCardResponse(
            applicationId = applicationId,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ClaimCardResponse?) {
        // Only a null DTO is rejected; a null applicationId is handed on to stringAdapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"ClaimCardResponse"})"
}
