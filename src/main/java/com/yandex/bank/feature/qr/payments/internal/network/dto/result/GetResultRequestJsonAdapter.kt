/*
 * Converts GetResultRequest to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against options by position to fill local variables. It builds the request only
 * after the closing brace. toJson writes the three keys in a fixed order, and both directions
 * share one String adapter for every field.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.result

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetResultRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetResultRequest>() {

    /**
     * The order of keys here fixes the indices that selectName returns: payment_id is 0, qrc_link
     * is 1 and qrc_scan_id is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("payment_id", "qrc_link", "qrc_scan_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun fromJson(reader: JsonReader): GetResultRequest {
        var paymentId: String? = null
        var qrcLink: String? = null
        var qrcScanId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws at once through unexpectedNull, while a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentId", "payment_id", reader)
                1 -> qrcLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qrcLink", "qrc_link", reader)
                2 -> qrcScanId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qrcScanId", "qrc_scan_id", reader)
                -1 -> {
                    // Unknown keys come back as -1, and both the name and the value must be
                    // skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty; for an empty object {},
        // paymentId is reported first.
        return GetResultRequest(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
            qrcLink = qrcLink ?: throw Util.missingProperty("qrcLink", "qrc_link", reader),
            qrcScanId = qrcScanId ?: throw Util.missingProperty("qrcScanId", "qrc_scan_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetResultRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("qrc_link")
        stringAdapter.toJson(writer, value_.qrcLink)
        writer.name("qrc_scan_id")
        stringAdapter.toJson(writer, value_.qrcScanId)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetResultRequest").append(')')
    }
}
