/*
 * Reads and writes TransactionDetailsResponse as JSON with Moshi, mapping divkitData to the
 * divkit_data key. fromJson hands that key's value to an adapter for DivDataDto obtained from the
 * same Moshi instance, skips other keys, and requires the field after the loop. toJson writes the
 * single key through the same adapter.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class TransactionDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionDetailsResponse>() {
    /**
     * Index 0 here is the divkit_data branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("divkit_data")

    private val divDataDtoAdapter: JsonAdapter<DivDataDto> =
        moshi.adapter(DivDataDto::class.java, emptySet(), "divkitData")

    override fun fromJson(reader: JsonReader): TransactionDetailsResponse {
        var divkitData: DivDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, while a missing key is reported after the
                // loop.
                0 -> divkitData = divDataDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("divkitData", "divkit_data", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their whole values, including nested objects, are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves divkitData null and throws missingProperty naming divkitData and
        // divkit_data.
        return TransactionDetailsResponse(
            divkitData = divkitData ?: throw Util.missingProperty("divkitData", "divkit_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionDetailsResponse?) {
        // A null top-level value is refused, and nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divkit_data")
        divDataDtoAdapter.toJson(writer, value.divkitData)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("TransactionDetailsResponse").append(')')
        }
    }
}
