/*
 * Reads and writes MobilePaymentDto as a one-key JSON object, and rejects input where phone is
 * null or absent.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [MobilePaymentDto].
 */
internal class MobilePaymentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobilePaymentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phone")

    override fun fromJson(reader: JsonReader): MobilePaymentDto {
        // Starts as null so that a missing key can be detected after the loop.
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "phone" fails at once with unexpectedNull instead of
                // reaching the missing-key check.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                    "phone", reader)
                -1 -> {
                    // Any other key is skipped, so unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never saw "phone", missingProperty throws. For example, {} fails, while
        // {"phone":"x","extra":1} succeeds.
        return MobilePaymentDto(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobilePaymentDto?) {
        if (value_ == null) {
            // A null top-level value is refused here, so callers that need null output must wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "MobilePaymentDto" + ")"
}
