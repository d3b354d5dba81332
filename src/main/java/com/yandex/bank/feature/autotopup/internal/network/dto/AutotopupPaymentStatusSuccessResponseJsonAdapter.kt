/*
 * Converts the payment status success response between JSON and its Kotlin object using Moshi's
 * streaming reader and writer. fromJson walks the object's keys once and hands each value to a
 * delegate adapter built from the Moshi instance at construction. The object is built only after
 * the closing brace, and toJson writes both keys in a fixed order through the same delegates.
 * "status" must be present and non-null, while "result_data" may be absent or null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutotopupPaymentStatusSuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutotopupPaymentStatusSuccessResponse>() {

    /**
     * The key order here fixes the indices selectName returns: 0 for "status", 1 for
     * "result_data", and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "result_data")

    private val statusAdapter: JsonAdapter<AutotopupPaymentStatusSuccessResponse.Status> =
        moshi.adapter(AutotopupPaymentStatusSuccessResponse.Status::class.java, emptySet(), "status")

    private val resultDataAdapter: JsonAdapter<AutotopupPaymentStatusResultData?> =
        moshi.adapter(AutotopupPaymentStatusResultData::class.java, emptySet(), "resultData")

    override fun fromJson(reader: JsonReader): AutotopupPaymentStatusSuccessResponse {
        var status: AutotopupPaymentStatusSuccessResponse.Status? = null
        var resultData: AutotopupPaymentStatusResultData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    resultData = resultDataAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its whole
                    // value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        // An explicit {"status":null} already failed with unexpectedNull inside the loop, while {}
        // with no status reaches this point and fails with missingProperty.
        return AutotopupPaymentStatusSuccessResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            resultData = resultData
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutotopupPaymentStatusSuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("result_data")
        resultDataAdapter.toJson(writer, value_.resultData)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(59) {
            append("GeneratedJsonAdapter(")
            append("AutotopupPaymentStatusSuccessResponse")
            append(')')
        }
    }
}
