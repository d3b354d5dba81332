/*
 * Converts the dashboard response to and from JSON, passing the divkit_data value to the
 * DivDataDto adapter obtained from Moshi. Reading walks the object once, keeps the last
 * divkit_data value seen and skips any other key. Only after endObject does it check that the
 * field appeared at all. Writing emits exactly that one key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class TransfersDashboardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransfersDashboardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("divkit_data")

    private val divDataAdapter: JsonAdapter<DivDataDto> =
        moshi.adapter<DivDataDto>(DivDataDto::class.java, emptySet(), "divData")

    override fun fromJson(reader: JsonReader): TransfersDashboardResponse {
        reader.beginObject()
        // Stays null until divkit_data is read; a later duplicate key overwrites an earlier one.
        var divDataD: DivDataDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    divDataD = divDataAdapter.fromJson(reader)
                    // An explicit JSON null for divkit_data fails here, separately from the case
                    // where the key is absent.
                    if (divDataD == null) {
                        throw Util.unexpectedNull(
                            "divData", "divkit_data",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object like {} or {"other":1} leaves divDataD null and throws missingProperty here.
        if (divDataD == null) {
            throw Util.missingProperty("divData", "divkit_data", reader)
        }
        return TransfersDashboardResponse(
            divData = divDataD
        )
    }

    override fun toJson(writer: JsonWriter, value: TransfersDashboardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divkit_data")
        divDataAdapter.toJson(writer, value.divData)
        writer.endObject()
    }

    /**
     * The capacity 48 matches GeneratedJsonAdapter(TransfersDashboardResponse): 21 + 26 + 1
     * characters.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("TransfersDashboardResponse")
            append(')')
        }
}
