/*
 * Parses and writes GetFeeResponse, whose three keys are all nullable strings. Because nothing is
 * required, fromJson never throws for a missing or null field: an empty object {} yields a
 * response with all three values null. One String adapter serves every field, and unknown keys are
 * skipped.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.fee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class GetFeeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetFeeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "fee", "error")

    /**
     * This adapter is typed nullable and shared by all three fields, so a JSON null simply leaves
     * that value null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "offerId")

    public override fun fromJson(reader: JsonReader): GetFeeResponse {
        var offerId: String? = null
        var fee: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offerId = stringAdapter.fromJson(reader)
                1 -> fee = stringAdapter.fromJson(reader)
                2 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skip both the unmatched name and its value so the next hasNext call sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetFeeResponse(
            offerId = offerId,
            fee = fee,
            error = error
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetFeeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are emitted in this order, and null values follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("offer_id")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("fee")
        stringAdapter.toJson(writer, value_.fee)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GetFeeResponse)"
}
