/*
 * Serializes GetApplicationStatusRequest as a JSON object with one required string key,
 * application_id. Reading skips unrecognized keys. It throws at once on an explicit null and
 * throws after endObject on a missing key. Writing rejects a null value unless the adapter is
 * wrapped with nullSafe.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetApplicationStatusRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetApplicationStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "applicationId")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetApplicationStatusRequest").append(')')
    }

    /**
     * For input {"application_id":"a1","x":5}, the x entry takes the -1 branch and is skipped,
     * giving applicationId "a1".
     */
    override fun fromJson(reader: JsonReader): GetApplicationStatusRequest {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> applicationId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("applicationId", "application_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetApplicationStatusRequest(
                applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                        "application_id", reader))
    }

    /**
     * The output always has exactly one key, so a read followed by a write drops any unknown
     * fields seen on read.
     */
    override fun toJson(writer: JsonWriter, value: GetApplicationStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        this.stringAdapter.toJson(writer, value.applicationId)
        writer.endObject()
    }
}
