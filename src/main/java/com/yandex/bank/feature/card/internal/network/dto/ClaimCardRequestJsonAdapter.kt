/*
 * Reads and writes ClaimCardRequest JSON with Moshi's streaming API. It selects keys by index in a
 * fixed options list and reuses one non-null string adapter for all three fields. fromJson fails
 * at once on a JSON null value. After the object closes, it also fails on any of the three keys
 * that was never seen. Unknown keys are skipped.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClaimCardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClaimCardRequest>() {
    /**
     * Order matters: positions 0, 1 and 2 map to pan, cvv and agreement_id in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pan", "cvv", "agreement_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pan")

    public override fun fromJson(reader: JsonReader): ClaimCardRequest {
        var pan: String? = null
        var cvv: String? = null
        // The locals start null so that a key absent from the input can be told apart from one
        // that was read. That check happens after endObject.
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan",
                    reader)
                1 -> cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv",
                    reader)
                // A null value throws at once, naming both the Kotlin property and the JSON key,
                // for example agreementId and agreement_id.
                2 -> agreementId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClaimCardRequest(
            pan = pan ?: throw Util.missingProperty("pan", "pan", reader),
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
                    reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ClaimCardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pan")
        stringAdapter.toJson(writer, value_.pan)
        writer.name("cvv")
        stringAdapter.toJson(writer, value_.cvv)
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"ClaimCardRequest"})"
}
