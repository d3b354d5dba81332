/*
 * Moshi adapter that turns CardClaimingStatusRequest into a one-key JSON object and back. fromJson
 * scans the object's names against the options table and stores the matched value, and toJson
 * writes the same single application_id key.
 */
package com.yandex.bank.feature.card.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardClaimingStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardClaimingStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "applicationId"
    )

    override fun fromJson(reader: JsonReader): CardClaimingStatusRequest {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for application_id fails here at once instead of being treated as a
                // missing key.
                0 -> applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applicationId",
                    "application_id",
                    reader
                )
                -1 -> {
                    // selectName returns -1 for a name outside options, so unknown fields are
                    // skipped and later keys are still read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected after the whole object is read, and the error names both
        // the Kotlin and the JSON property.
        return CardClaimingStatusRequest(
            applicationId = applicationId
                ?: throw Util.missingProperty("applicationId", "application_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardClaimingStatusRequest?) {
        // A null request cannot be written; callers wanting null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        stringAdapter.toJson(writer, value.applicationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CardClaimingStatusRequest").append(')')
    }
}
