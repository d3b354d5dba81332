/*
 * Converts ConfirmRequest to and from a JSON object with Moshi. Reading matches each key against a
 * fixed option table, collects the values in locals and skips unknown keys. The object is built
 * only after the JSON object ends, so a required field that never appeared raises a
 * missing-property error. Writing emits all five keys in a fixed order, using adapters looked up
 * once at construction.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.transfer.confirm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.HmacDto
import com.yandex.bank.core.common.data.network.dto.Money

@Suppress("unused")
internal class ConfirmRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmRequest>() {

    /**
     * The order here must match the 0–4 branches in fromJson, because selectName returns the
     * position of the matched key, or -1 for a key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transfer_id",
        "money",
        "offer_id",
        "comment",
        "hmac"
    )
    /**
     * This String adapter also reads and writes comment.
     */
    private val transferIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "transferId"
        )
    private val moneyAdapter: JsonAdapter<Money> =
        moshi.adapter(
            Money::class.java,
            emptySet(),
            "money",
        )
    /**
     * Uses the same String type as transferIdAdapter but is typed nullable, so a JSON null for
     * offer_id is kept as null instead of rejected.
     */
    private val offerIdAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "offerId"
        )
    private val hmacAdapter: JsonAdapter<HmacDto?> =
        moshi.adapter(
            HmacDto::class.java,
            emptySet(), "hmac"
        )

    override fun fromJson(reader: JsonReader): ConfirmRequest {
        var transferId: String? = null
        var money: Money? = null
        var offerId: String? = null
        var comment: String? = null
        var hmac: HmacDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null from the adapter throws unexpectedNull, which names both the Kotlin
                // property and the JSON key.
                0 -> transferId = transferIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferId", "transfer_id", reader)
                1 -> money = moneyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("money", "money", reader)
                2 -> offerId = offerIdAdapter.fromJson(reader)
                3 -> comment = transferIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comment", "comment", reader)
                4 -> hmac = hmacAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields still null here were absent from the input; for example, an object with
        // only "money" fails on transferId first.
        return ConfirmRequest(
            transferId = transferId
                ?: throw Util.missingProperty("transferId", "transfer_id", reader),
            money = money
                ?: throw Util.missingProperty("money", "money", reader),
            offerId = offerId,
            comment = comment
                ?: throw Util.missingProperty("comment", "comment", reader),
            hmac = hmac
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("transfer_id")
        transferIdAdapter.toJson(writer, value_.transferId)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.name("offer_id")
        offerIdAdapter.toJson(writer, value_.offerId)
        writer.name("comment")
        transferIdAdapter.toJson(writer, value_.comment)
        writer.name("hmac")
        hmacAdapter.toJson(writer, value_.hmac)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfirmRequest)"
    }
}
