/*
 * Converts CheckPaymentRequest to and from a JSON object with the keys agreement_id, money,
 * qrc_link and qrc_scan_id. Reading stores each recognised key in a local slot and skips unknown
 * keys. The request is built only after the object closes, so all required fields are checked
 * together at the end. Writing emits the four keys in a fixed order. The String and Money adapters
 * are fetched from Moshi once, at construction, and reused on every call.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class CheckPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckPaymentRequest>() {
    /**
     * selectName returns an index into this list, so this order must match the branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "money",
        "qrc_link", "qrc_scan_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(kotlin.String::class.java,
            emptySet(), "agreementId")

    private val moneyAdapter: JsonAdapter<Money> =
        moshi.adapter(Money::class.java, emptySet(),
            "money")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun fromJson(reader: JsonReader): CheckPaymentRequest {
        // Null here means the key has not been seen yet; a repeated key overwrites the value read
        // earlier.
        var agreementId: String? = null
        var money: Money? = null
        var qrcLink: String? = null
        var qrcScanId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but whose adapter returns null fails here with
                // unexpectedNull, while an absent key fails later with missingProperty.
                0 -> agreementId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)

                1 -> money = moneyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("money", "money", reader)

                2 -> qrcLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qrcLink", "qrc_link", reader)

                3 -> qrcScanId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qrcScanId", "qrc_scan_id", reader)
            }
        }
        reader.endObject()
        // Example: {"agreement_id":"a","qrc_link":"l","qrc_scan_id":"s"} passes the loop, but the
        // money check here throws missingProperty.
        return CheckPaymentRequest(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
                    reader),
            money = money ?: throw Util.missingProperty("money", "money", reader),
            qrcLink = qrcLink ?: throw Util.missingProperty("qrcLink", "qrc_link", reader),
            qrcScanId = qrcScanId ?: throw Util.missingProperty("qrcScanId", "qrc_scan_id", reader)
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toJson(writer: JsonWriter, value_: CheckPaymentRequest?)
            {
        // A null request cannot be written by this adapter alone; wrapping it with nullSafe() lets
        // null values through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.name("qrc_link")
        stringAdapter.toJson(writer, value_.qrcLink)
        writer.name("qrc_scan_id")
        stringAdapter.toJson(writer, value_.qrcScanId)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals 21 + 19 + 1, the lengths of the three appended parts.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckPaymentRequest").append(')') }
}
