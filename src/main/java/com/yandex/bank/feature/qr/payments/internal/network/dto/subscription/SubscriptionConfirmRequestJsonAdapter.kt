/*
 * Maps SubscriptionConfirmRequest to and from a flat JSON object of four required strings:
 * qrc_link, agreement_id, operation_id and qrc_scan_id. fromJson gathers the values into nullable
 * locals while scanning keys in any order, then constructs the request once the object is closed.
 * toJson always emits the four keys in the order listed, and one String adapter serves every
 * field.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.subscription

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionConfirmRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionConfirmRequest>() {

    /**
     * The position of a name in this list is the index matched in fromJson, so reordering the
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("qrc_link", "agreement_id", "operation_id", "qrc_scan_id")

    /**
     * A single adapter instance is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "qrcLink")

    override fun fromJson(reader: JsonReader): SubscriptionConfirmRequest {
        var qrcLink: String? = null
        var agreementId: String? = null
        var operationId: String? = null
        var qrcScanId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched whatever their order in the input; for example,
            // {"qrc_scan_id":"s","qrc_link":"l",...} hits branch 3 before branch 0.
            when (reader.selectName(options)) {
                0 -> qrcLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qrcLink", "qrc_link", reader)
                1 -> agreementId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                2 -> operationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("operationId", "operation_id", reader)
                3 -> qrcScanId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qrcScanId", "qrc_scan_id", reader)
                -1 -> {
                    // skipName followed by skipValue drops an unrecognised key together with its
                    // value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in the order written, so input lacking both agreement_id and
        // operation_id reports agreement_id.
        return SubscriptionConfirmRequest(
            qrcLink = qrcLink ?: throw Util.missingProperty("qrcLink", "qrc_link", reader),
            agreementId = agreementId ?: throw Util.missingProperty(
                "agreementId",
                "agreement_id",
                reader
            ),
            operationId = operationId ?: throw Util.missingProperty(
                "operationId",
                "operation_id",
                reader
            ),
            qrcScanId = qrcScanId ?: throw Util.missingProperty("qrcScanId", "qrc_scan_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionConfirmRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrc_link")
        stringAdapter.toJson(writer, value_.qrcLink)
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("operation_id")
        stringAdapter.toJson(writer, value_.operationId)
        writer.name("qrc_scan_id")
        stringAdapter.toJson(writer, value_.qrcScanId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SubscriptionConfirmRequest").append(')')
    }
}
