/*
 * Reads and writes AgreementListResponse for Moshi, using one key and one list adapter. fromJson
 * scans every key, reads agreements through the list adapter, skips anything else, and only after
 * endObject checks that the list was present. toJson writes the single key.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AgreementListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementListResponse>() {

    /**
     * Index 0 from selectName means agreements, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreements")

    private val agreementsAdapter: JsonAdapter<List<Agreement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Agreement::class.java),
        emptySet(), "agreements")

    public override fun toString(): String = "GeneratedJsonAdapter(AgreementListResponse)"

    public override fun fromJson(reader: JsonReader): AgreementListResponse {
        var agreements: List<Agreement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, whereas an empty array gives an empty list and
                // is accepted.
                0 -> agreements = agreementsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("agreements", "agreements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets the response carry extra fields without failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so a missing key is reported only once the whole object
        // has been read.
        return AgreementListResponse(
            agreements = agreements ?: throw Util.missingProperty("agreements", "agreements",
            reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AgreementListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The value is always written as an object holding exactly one key.
        writer.beginObject()
        writer.name("agreements")
        agreementsAdapter.toJson(writer, value_.agreements)
        writer.endObject()
    }
}
