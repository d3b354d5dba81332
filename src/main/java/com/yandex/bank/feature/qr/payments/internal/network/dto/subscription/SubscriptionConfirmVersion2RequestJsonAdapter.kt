/*
 * Maps SubscriptionConfirmVersion2Request to and from a JSON object with three required strings:
 * qrc_link, agreement_id and qrc_scan_id. Unlike the four-field confirm request, it carries no
 * operation_id. Reading collects the values in any key order and builds the request after
 * endObject. Writing emits the keys in a fixed order.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.subscription

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionConfirmVersion2RequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionConfirmVersion2Request>() {
    /**
     * Indices 0, 1 and 2 in fromJson refer to qrc_link, agreement_id and qrc_scan_id in that
     * order; an operation_id key in the input falls to -1 and is skipped.
     */
    private val options = JsonReader.Options.of("qrc_link", "agreement_id", "qrc_scan_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qrcLink")

    /**
     * The initial capacity of 56 equals the length of the resulting text,
     * GeneratedJsonAdapter(SubscriptionConfirmVersion2Request).
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SubscriptionConfirmVersion2Request").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionConfirmVersion2Request {
        var qrcLink: String? = null
        var agreementId: String? = null
        var qrcScanId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A qrc_link that is present but null throws JsonDataException at once rather
                    // than waiting for the final check.
                    qrcLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrcLink", "qrc_link", reader)
                }
                1 -> {
                    agreementId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                }
                2 -> {
                    qrcScanId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("qrcScanId", "qrc_scan_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the caller's reader continues after this
        // object.
        reader.endObject()
        return SubscriptionConfirmVersion2Request(
            qrcLink = qrcLink ?: throw Util.missingProperty("qrcLink", "qrc_link", reader),
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
            qrcScanId = qrcScanId ?: throw Util.missingProperty("qrcScanId", "qrc_scan_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionConfirmVersion2Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrc_link")
        stringAdapter.toJson(writer, value_.qrcLink)
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("qrc_scan_id")
        stringAdapter.toJson(writer, value_.qrcScanId)
        writer.endObject()
    }
}
