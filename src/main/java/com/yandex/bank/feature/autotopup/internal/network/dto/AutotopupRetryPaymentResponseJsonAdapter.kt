/*
 * Reads and writes AutotopupRetryPaymentResponse with Moshi in a single pass. Keys are matched
 * against a fixed option list, values go to delegate adapters, and the object is built after
 * endObject. "status" must be present and non-null, and "status_data" is left null when it is
 * absent or null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutotopupRetryPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutotopupRetryPaymentResponse>() {

    /**
     * The indices follow this order: 0 is "status", 1 is "status_data", and -1 is any unmatched
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "status_data")

    private val statusAdapter: JsonAdapter<AutotopupRetryPaymentResponse.Status> =
        moshi.adapter(AutotopupRetryPaymentResponse.Status::class.java, emptySet(), "status")

    private val statusDataAdapter: JsonAdapter<StatusDataDto?> =
        moshi.adapter(StatusDataDto::class.java, emptySet(), "statusData")

    override fun fromJson(reader: JsonReader): AutotopupRetryPaymentResponse {
        var status: AutotopupRetryPaymentResponse.Status? = null
        var statusData: StatusDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }

                // Null is accepted here, unlike status, because statusData is nullable.
                1 -> statusData = statusDataAdapter.fromJson(reader)

                -1 -> {
                    // Consumes the unrecognised name and its value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AutotopupRetryPaymentResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusData = statusData
        )
    }

    /**
     * Always emits both keys with status first, and a null value is rejected with an exception
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AutotopupRetryPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("status_data")
        statusDataAdapter.toJson(writer, value_.statusData)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("AutotopupRetryPaymentResponse")
            append(')')
        }
    }
}
