/*
 * Reads and writes CreateAutoTopupResponse as a JSON object with one key, autotopup_id. fromJson
 * loops over all keys, keeps the matching one through a String adapter and skips the rest, then
 * fails if the id never appeared. toJson writes that single key.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateAutoTopupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAutoTopupResponse>() {

    private val options = JsonReader.Options.of("autotopup_id")

    private val autoTopupIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "autoTopupId")

    override fun fromJson(reader: JsonReader): CreateAutoTopupResponse {
        reader.beginObject()
        var autoTopupId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for the id fails here; if the key repeats, the last value wins.
                0 -> autoTopupId =
                    autoTopupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "autoTopupId",
                        "autotopup_id",
                        reader
                    )
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateAutoTopupResponse(
            autoTopupId = autoTopupId ?: throw Util.missingProperty(
                "autoTopupId",
                "autotopup_id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateAutoTopupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autotopup_id")
        autoTopupIdAdapter.toJson(writer, value_.autoTopupId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("CreateAutoTopupResponse").append(')')
        }
}
