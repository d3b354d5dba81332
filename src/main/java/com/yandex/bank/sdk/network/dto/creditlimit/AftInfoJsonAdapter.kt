/*
 * Reads and writes AftInfo as a JSON object with one recognised key, trust_id; any other key is
 * skipped, and a missing trust_id leaves the field null instead of failing.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AftInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AftInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trust_id")
    private val trustIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "trustId"
    )

    override fun fromJson(reader: JsonReader): AftInfo {
        reader.beginObject()
        var trustId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trustId = trustIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AftInfo(
            trustId = trustId
        )
    }

    override fun toJson(writer: JsonWriter, value_: AftInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trust_id")
        // The trust_id name is written on every call, even when trustId is null, so the string
        // adapter and writer decide how that null value comes out.
        trustIdAdapter.toJson(writer, value_.trustId)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "AftInfo" + ')')
}
