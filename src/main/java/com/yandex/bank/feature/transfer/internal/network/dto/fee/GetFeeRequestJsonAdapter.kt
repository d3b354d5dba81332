/*
 * Reads and writes GetFeeRequest as a JSON object whose two keys, transfer_id and money, are both
 * required. fromJson collects values in any key order and skips unknown keys. It fails on a null
 * value or on a key that never appears. Money is handled by whatever adapter moshi supplies for
 * that type, so its JSON shape is defined there.
 */
package com.yandex.bank.feature.transfer.internal.network.dto.fee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

@Suppress("unused")
internal class GetFeeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetFeeRequest>() {
    /**
     * Positions here give the case numbers 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transfer_id", "money")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transferId")

    private val moneyAdapter: JsonAdapter<Money> =
        moshi.adapter(Money::class.java, emptySet(), "money")

    public override fun fromJson(reader: JsonReader): GetFeeRequest {
        var transferId: String? = null
        var money: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transferId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transferId", "transfer_id", reader)

                // A money key holding null fails immediately; for example,
                // {"transfer_id":"t","money":null} throws before the object ends.
                1 -> money = moneyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("money", "money", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both slots must be filled by now; a key that never appeared throws missingProperty with
        // the Kotlin and JSON names.
        return GetFeeRequest(
            transferId = transferId ?: throw Util.missingProperty("transferId", "transfer_id", reader),
            money = money ?: throw Util.missingProperty("money", "money", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetFeeRequest?) {
        // This adapter cannot write a null value; callers that need JSON null wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_id")
        stringAdapter.toJson(writer, value_.transferId)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GetFeeRequest)"
}
