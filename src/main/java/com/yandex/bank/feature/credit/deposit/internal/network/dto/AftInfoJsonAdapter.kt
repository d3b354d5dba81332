/*
 * Moshi adapter that reads and writes AftInfo as a JSON object with a single string field,
 * trust_id. fromJson checks each name in the object against a one-entry options list, skips
 * everything else, and builds AftInfo only after the object closes. toJson writes that one field
 * back.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AftInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AftInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trust_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "trustId"
    )
    override fun fromJson(reader: JsonReader): AftInfo {
        reader.beginObject()
        var trustId: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for trust_id and -1 for any other name; for example,
            // {"trust_id":"a","x":1} skips x and keeps "a".
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, and a repeated trust_id overwrites the
                    // earlier value.
                    trustId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trustId", "trust_id", reader)
                }
            }
        }
        reader.endObject()
        // trustId is still null here only when the key never appeared, and that case throws a
        // missing-property error instead.
        return AftInfo(trustId = trustId ?: throw Util.missingProperty("trustId", "trust_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: AftInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trust_id")
        stringAdapter.toJson(writer, value.trustId)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AftInfo").append(')')
    }
}
