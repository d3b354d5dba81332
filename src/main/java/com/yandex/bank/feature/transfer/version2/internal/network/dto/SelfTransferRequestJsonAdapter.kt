/*
 * Converts a SelfTransferRequest to and from a JSON object with the keys source_agreement_id,
 * target_agreement_id and money, using Moshi. The constructor resolves a String adapter and a
 * Money adapter once from the given Moshi instance, and fromJson and toJson hand each field's
 * value to them. Reading collects the fields into nullable locals in any key order and builds the
 * request only after the object closes, so all three keys must be present and non-null. Writing
 * emits the keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class SelfTransferRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfTransferRequest>() {
    /**
     * The indexes of these names must match the when branches in fromJson: 0 is the source id, 1
     * the target id and 2 money.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("source_agreement_id", "target_agreement_id", "money")
    /**
     * This one String adapter reads and writes both agreement ids, even though it is labelled with
     * sourceId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sourceId")

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java,
            emptySet(), "money")

    override fun fromJson(reader: JsonReader): SelfTransferRequest {
        var sourceId: String? = null
        var targetId: String? = null
        var money: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that pair is skipped, so extra
            // fields do not fail parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws JsonDataException here, before the missing-key
                // check is reached.
                0 -> sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
                        "source_agreement_id", reader)

                1 -> targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
                        "target_agreement_id", reader)

                2 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws JsonDataException naming both the Kotlin property and
        // the JSON key.
        return SelfTransferRequest(
                sourceId = sourceId ?: throw Util.missingProperty("sourceId", "source_agreement_id", reader),
                targetId = targetId ?: throw Util.missingProperty("targetId", "target_agreement_id",
                        reader), money = money ?: throw Util.missingProperty("money", "money", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelfTransferRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source_agreement_id")
        stringAdapter.toJson(writer, value.sourceId)
        writer.name("target_agreement_id")
        stringAdapter.toJson(writer, value.targetId)
        writer.name("money")
        moneyAdapter.toJson(writer, value.money)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for
     * SelfTransferRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SelfTransferRequest").append(')')
    }
}
