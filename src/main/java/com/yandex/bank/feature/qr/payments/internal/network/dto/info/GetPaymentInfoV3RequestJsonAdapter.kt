/*
 * Converts GetPaymentInfoV3Request to and from JSON by hand, using the snake_case keys declared on
 * the data class. fromJson walks the object once and stores each field in a local nullable, then
 * checks the required ones after the object closes. toJson writes all three keys in a fixed order.
 * Both directions share the options table and the String adapters, which are built once in the
 * constructor.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPaymentInfoV3RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPaymentInfoV3Request>() {

    /**
     * The order of keys here sets the indices that the when branches in fromJson match on, so
     * reordering them means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "qrc_link",
        "agreement_id",
        "qrc_scan_id"
    )

    /**
     * This one adapter reads and writes both qrc_link and qrc_scan_id.
     */
    private val qrcLinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qrcLink")

    private val agreementIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "agreementId")

    override fun fromJson(reader: JsonReader): GetPaymentInfoV3Request? {
        reader.beginObject()
        var qrcLink: String? = null
        var agreementId: String? = null
        var qrcScanId: String? = null
        // A repeated key overwrites its earlier value. For example,
        // {"qrc_link":"a","x":1,"qrc_scan_id":"b"} sends "x" to -1, which skips it, and the result
        // has agreementId null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> qrcLink = qrcLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrcLink", "qrc_link", reader)
                1 -> agreementId = agreementIdAdapter.fromJson(reader)
                2 -> qrcScanId = qrcLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrcScanId", "qrc_scan_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPaymentInfoV3Request(
            qrcLink = qrcLink ?: throw Util.missingProperty("qrcLink", "qrc_link", reader),
            agreementId = agreementId,
            qrcScanId = qrcScanId ?: throw Util.missingProperty("qrcScanId", "qrc_scan_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPaymentInfoV3Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrc_link")
        qrcLinkAdapter.toJson(writer, value_.qrcLink)
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.name("qrc_scan_id")
        qrcLinkAdapter.toJson(writer, value_.qrcScanId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetPaymentInfoV3Request)"
    }
}
