/*
 * Converts SetPeriodLimitsResponse to and from JSON with the same read-then-build pattern: only
 * the status is required. Status text is turned into a Status constant by Moshi's adapter for that
 * enum. error_text may be absent or null. Unknown keys are skipped, and a repeated key keeps its
 * last value. Writing always emits both names in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetPeriodLimitsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetPeriodLimitsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "set_period_limit_status",
            "error_text"
        )

    private val statusAdapter: JsonAdapter<SetPeriodLimitsResponse.Status> =
        moshi.adapter(
            SetPeriodLimitsResponse.Status::class.java,
            emptySet(),
            "status"
        )

    /**
     * Typed as nullable because its result is stored without a null check. An absent error_text
     * and an explicit null one both end up as null.
     */
    private val errorTextAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "errorText"
        )

    override fun fromJson(reader: JsonReader): SetPeriodLimitsResponse {

        var status: SetPeriodLimitsResponse.Status? = null
        var errorText: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // An explicit null status fails here. A missing status is reported only after the
                // loop.
                0 -> status =
                    statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "set_period_limit_status",
                            reader
                        )

                // There is no elvis here, so a JSON null is accepted as a valid error text.
                1 -> errorText =
                    errorTextAdapter.fromJson(reader)

                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"error_text":"x"} throws missingProperty for status, while
        // {"set_period_limit_status":"FAILED"} yields FAILED with errorText null.
        return SetPeriodLimitsResponse(
            status =
                status
                    ?: throw Util.missingProperty(
                        "status",
                        "set_period_limit_status",
                        reader
                    ),

            errorText = errorText
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SetPeriodLimitsResponse?
    ) {
        // A null response is rejected, as in the request adapter; nullable values need nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("set_period_limit_status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("error_text")
        errorTextAdapter.toJson(writer, value_.errorText)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SetPeriodLimitsResponse)"
}
