/*
 * Parses and writes CreditLimitCreateApplicationResponse as a JSON object with two required string
 * keys, application_id and action. Both fields share a single string adapter because they have the
 * same type. Parsing collects values in nullable locals while scanning names, then requires both
 * after the object closes, so input lacking either key fails instead of producing a partial
 * object.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditLimitCreateApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreditLimitCreateApplicationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("application_id", "action")
    /**
     * Shared by both fields below, even though it is requested under the applicationId name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "applicationId"
    )

    override fun fromJson(reader: JsonReader): CreditLimitCreateApplicationResponse {
        reader.beginObject()
        var applicationId: String? = null
        var action: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applicationId", "application_id", reader
                )
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action", "action", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only application_id gets through the loop but throws
        // missingProperty for action here, while action set to null throws unexpectedNull inside
        // the loop instead.
        return CreditLimitCreateApplicationResponse(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "application_id",
                reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditLimitCreateApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(" + "CreditLimitCreateApplicationResponse" + ')')
}
