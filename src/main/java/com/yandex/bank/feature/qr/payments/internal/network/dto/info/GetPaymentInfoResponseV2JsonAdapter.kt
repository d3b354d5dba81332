/*
 * Reads and writes GetPaymentInfoResponseV2 as a JSON object by matching its keys against a fixed
 * option list and handing each value to a per-field adapter from Moshi. fromJson gathers the
 * values into local variables and builds the response only after the object closes. Because of
 * this, key order in the input does not matter and unknown keys are skipped. Only status must be
 * present and non-null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class GetPaymentInfoResponseV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPaymentInfoResponseV2>() {
    /**
     * Option indices 0, 1 and 2 map to the when branches in fromJson, and -1 stands for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success_data", "fail_data",
            "status")

    private val successDataAdapter: JsonAdapter<SbpPaymentInfoDto?> =
            moshi.adapter(SbpPaymentInfoDto::class.java, emptySet(), "successData")

    private val failDataAdapter: JsonAdapter<FailPaymentInfoDto?> =
            moshi.adapter(FailPaymentInfoDto::class.java, emptySet(), "failData")

    private val statusAdapter: JsonAdapter<GetPaymentInfoResponseV2.Status> =
            moshi.adapter(GetPaymentInfoResponseV2.Status::class.java, emptySet(), "status")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetPaymentInfoResponseV2").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPaymentInfoResponseV2 {
        var successData: SbpPaymentInfoDto? = null
        var failData: FailPaymentInfoDto? = null
        var status: GetPaymentInfoResponseV2.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the payload fields, an explicit null and an absent key both leave the field
                // null; a repeated key keeps the last value.
                0 -> successData = successDataAdapter.fromJson(reader)
                1 -> failData = failDataAdapter.fromJson(reader)
                // status is stricter: an explicit null throws here, and an absent key throws when
                // the object is built below.
                2 -> status = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPaymentInfoResponseV2(
            successData = successData,
            failData = failData,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * All three keys are written; whether a null payload shows up as a JSON null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: GetPaymentInfoResponseV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success_data")
        successDataAdapter.toJson(writer, value.successData)
        writer.name("fail_data")
        failDataAdapter.toJson(writer, value.failData)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
