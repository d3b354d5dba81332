/*
 * Reads and writes TopupInfoResponse.Limit as a JSON object with the keys money and description.
 * Each value is passed to a Moshi adapter that is fetched once when this adapter is built.
 * fromJson walks the object's keys, matching them by position in options, and builds the Limit
 * only after endObject, so the key order in the input does not matter. Both values are required,
 * and a null or absent one throws. toJson writes both keys in a fixed order and refuses a null
 * Limit unless the adapter is wrapped with nullSafe.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

class TopupInfoResponse_LimitJsonAdapter(
    moshi: Moshi
): JsonAdapter<TopupInfoResponse.Limit>() {

    private val options: JsonReader.Options = JsonReader.Options.of("money", "description")
    private val moneyAdapter: JsonAdapter<MoneyCommonResponse> = moshi.adapter(MoneyCommonResponse::class.java, emptySet(), "money")
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): TopupInfoResponse.Limit {
        reader.beginObject()
        var money: MoneyCommonResponse? = null
        var description: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money", reader)
                1 -> description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopupInfoResponse.Limit(
            money = money ?: throw Util.missingProperty("money", "money", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TopupInfoResponse.Limit?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("money")
        moneyAdapter.toJson(writer, value.money)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length of the result: 21 characters for the prefix, 23 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TopupInfoResponse.Limit").append(')')
    }
}
