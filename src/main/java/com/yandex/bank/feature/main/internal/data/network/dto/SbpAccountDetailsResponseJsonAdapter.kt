/*
 * Converts between SbpAccountDetailsResponse and a JSON object with the keys divkit_data and
 * unbind_account_sheet. The constructor asks the given Moshi instance for one delegate adapter per
 * property. fromJson reads the object key by key and hands each known value to its delegate, then
 * requires both values before it builds the result. toJson writes both keys back in a fixed order.
 * Unknown keys are skipped, so extra fields in the input do not make parsing fail.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

class SbpAccountDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SbpAccountDetailsResponse>() {

    /**
     * The index order matters: selectName returns 0 for divkit_data and 1 for
     * unbind_account_sheet, and these match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("divkit_data", "unbind_account_sheet")
    private val divkitDataAdapter: JsonAdapter<DivDataDto> =
        moshi.adapter(DivDataDto::class.java, emptySet(), "divkitData")
    private val unbindAccountSheetAdapter: JsonAdapter<UnbindAccountSheetDto> =
        moshi.adapter(
            UnbindAccountSheetDto::class.java, emptySet(),
            "unbindAccountSheet"
        )

    /**
     * The capacity of 47 is the exact length of the result: 21 characters for the prefix, 25 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SbpAccountDetailsResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SbpAccountDetailsResponse {
        reader.beginObject()
        var divkitData: DivDataDto? = null
        var unbindAccountSheet: UnbindAccountSheetDto? = null
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    divkitData = divkitDataAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here as an unexpected null, which is a
                    // different error from an absent key; absent keys are caught after the loop.
                    if (divkitData == null) {
                        throw Util.unexpectedNull(
                            "divkitData", "divkit_data", reader
                        )
                    }
                }

                1 -> {
                    unbindAccountSheet = unbindAccountSheetAdapter.fromJson(reader)
                    if (unbindAccountSheet == null) {
                        throw Util.unexpectedNull(
                            "unbindAccountSheet", "unbind_account_sheet",
                            reader
                        )
                    }
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be consumed
                    // before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Both properties are required. For example, {"divkit_data": {...}} with no sheet fails in
        // missingProperty for unbindAccountSheet.
        return SbpAccountDetailsResponse(
            divkitData = divkitData ?: throw Util.missingProperty("divkitData", "divkit_data", reader),
            unbindAccountSheet = unbindAccountSheet ?: throw Util.missingProperty(
                "unbindAccountSheet",
                "unbind_account_sheet", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SbpAccountDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written in this order, whatever order they arrived in.
        writer.beginObject()
        writer.name("divkit_data")
        divkitDataAdapter.toJson(writer, value.divkitData)
        writer.name("unbind_account_sheet")
        unbindAccountSheetAdapter.toJson(writer, value.unbindAccountSheet)
        writer.endObject()
    }
}
