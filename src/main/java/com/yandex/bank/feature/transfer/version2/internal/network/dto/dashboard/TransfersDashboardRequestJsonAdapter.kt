/*
 * Reads and writes the dashboard request, which has no fields: reading consumes one object and
 * discards each member, and writing emits just {}.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TransfersDashboardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransfersDashboardRequest>() {
    /**
     * No names are registered, so selectName returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): TransfersDashboardRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped as a name and then a value, so extra fields are
                    // ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransfersDashboardRequest()
    }

    override fun toJson(writer: JsonWriter, value: TransfersDashboardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity 47 equals the length of GeneratedJsonAdapter(TransfersDashboardRequest): 21 +
     * 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("TransfersDashboardRequest")
            append(')')
        }
}
