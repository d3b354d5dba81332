/*
 * Serializes the confirm request and reads it back, mapping the Kotlin agreementId property to the
 * publicAgreementId JSON key. A single String adapter handles both fields. Reading fills two
 * nullable locals in whatever order the keys come and ignores unknown keys. It throws if either
 * value is null or never appears. Writing emits both keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FpsPayConfirmRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FpsPayConfirmRequest>() {
    /**
     * Position 0 is publicAgreementId and 1 is tokenIntentId, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("publicAgreementId", "tokenIntentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "agreementId"
    )

    override fun fromJson(reader: JsonReader): FpsPayConfirmRequest {
        reader.beginObject()
        var publicAgreementIdD: String? = null
        var tokenIntentIdD: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicAgreementIdD = stringAdapter.fromJson(reader)
                    // Separates {"publicAgreementId":null}, which fails here, from a missing key,
                    // which fails after the loop.
                    if (publicAgreementIdD == null) {
                        throw Util.unexpectedNull(
                            "agreementId",
                            "publicAgreementId", reader
                        )
                    }
                }
                1 -> {
                    tokenIntentIdD = stringAdapter.fromJson(reader)
                    if (tokenIntentIdD == null) {
                        throw Util.unexpectedNull(
                            "tokenIntentId", "tokenIntentId",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unrecognised keys are skipped as a name plus its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"tokenIntentId":"t"} ends the loop with publicAgreementIdD still null and
        // throws here before tokenIntentId is checked.
        if (publicAgreementIdD == null) {
            throw Util.missingProperty("agreementId", "publicAgreementId", reader)
        }
        if (tokenIntentIdD == null) {
            throw Util.missingProperty(
                "tokenIntentId", "tokenIntentId",
                reader
            )
        }
        return FpsPayConfirmRequest(
            agreementId = publicAgreementIdD,
            tokenIntentId = tokenIntentIdD
        )
    }

    override fun toJson(writer: JsonWriter, value: FpsPayConfirmRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key differs from the property name, so outgoing bodies carry publicAgreementId,
        // not agreementId.
        writer.name("publicAgreementId")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("tokenIntentId")
        stringAdapter.toJson(writer, value.tokenIntentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("FpsPayConfirmRequest")
            append(')')
        }
}
