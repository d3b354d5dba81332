/*
 * Converts BindSbpAccountResponse to and from JSON with the keys deeplink and app_not_found_sheet.
 * fromJson gathers both values into nullable locals while it scans the object. It then requires
 * that the sheet was present and not null before building the result. toJson writes both keys back
 * in the same order, using the string and CommonSheet adapters taken from Moshi at construction.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.CommonSheet

class BindSbpAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindSbpAccountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "deeplink",
        "app_not_found_sheet"
    )

    /**
     * Typed as nullable because deeplink may be null in the DTO.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deeplink"
    )

    private val commonSheetAdapter: JsonAdapter<CommonSheet> = moshi.adapter(
        CommonSheet::class.java,
        emptySet(),
        "appNotFoundSheet"
    )

    override fun fromJson(reader: JsonReader): BindSbpAccountResponse {
        var deeplink: String? = null
        var appNotFoundSheet: CommonSheet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a missing key and a JSON null both leave deeplink
                // null.
                0 -> deeplink = stringAdapter.fromJson(reader)

                // The sheet is required, so an explicit JSON null throws unexpectedNull here
                // instead of being stored.
                1 -> appNotFoundSheet = commonSheetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appNotFoundSheet",
                    "app_not_found_sheet",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = BindSbpAccountResponse(
            deeplink = deeplink,
            appNotFoundSheet = appNotFoundSheet ?: throw Util.missingProperty(
                "appNotFoundSheet",
                "app_not_found_sheet",
                reader
            )
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: BindSbpAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("app_not_found_sheet")
        commonSheetAdapter.toJson(writer, value_.appNotFoundSheet)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BindSbpAccountResponse)"
    }
}
