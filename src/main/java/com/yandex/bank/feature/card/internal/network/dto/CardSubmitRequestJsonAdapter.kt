/*
 * Moshi adapter that converts CardSubmitRequest to and from JSON. fromJson collects both strings
 * in one pass over the object and ignores unknown keys. After endObject it throws if either string
 * was absent. toJson writes application_id first, then agreement_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardSubmitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardSubmitRequest>() {

    /**
     * The order here fixes what selectName returns: 0 maps to application_id and 1 to
     * agreement_id.
     */
    private val options: JsonReader.Options =JsonReader.Options.of("application_id",
        "agreement_id")
    /**
     * A single String adapter is shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "applicationId")


    override fun fromJson(reader: JsonReader): CardSubmitRequest {
        var applicationId: String? = null
        var agreementId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails right here with unexpectedNull, which names
                // both the Kotlin property and the JSON key.
                0 ->
                  applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "applicationId", "application_id", reader)
                1 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "agreementId", "agreement_id", reader)
                -1 -> {
                    // Each unknown key is consumed, name then value, so the reader stays aligned
                    // for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"application_id":"a"} reaches here with agreementId still null and throws
        // missingProperty for agreement_id.
        return CardSubmitRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                "application_id", reader),
            agreementId = agreementId ?: throw Util.missingProperty("agreementId",
                "agreement_id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CardSubmitRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }

    override fun toString(): String = buildString (39) {
        append("GeneratedJsonAdapter(").append("CardSubmitRequest").append(')')
    }
}
