/*
 * Reads and writes SaveAutoTopupSuccessResponse as a JSON object keyed request_id, button and
 * app_not_found_sheet. fromJson takes keys in any order and hands each to an adapter obtained from
 * Moshi at construction. Unknown keys are skipped, and only request_id is checked for null and
 * presence. toJson writes all three keys in a fixed order through the same adapters.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.CommonSheet

class SaveAutoTopupSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaveAutoTopupSuccessResponse>() {
    /**
     * Index 0, 1 and 2 here map to the when branches in fromJson; the order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "request_id",
        "button",
        "app_not_found_sheet"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    /**
     * No null check is applied to this adapter's result, so a JSON null for button is kept as null
     * instead of failing as request_id would.
     */
    private val actionButtonDtoAdapter: JsonAdapter<ActionButtonDto?> =
        moshi.adapter(ActionButtonDto::class.java, emptySet(), "button")

    private val commonSheetAdapter: JsonAdapter<CommonSheet?> =
        moshi.adapter(CommonSheet::class.java, emptySet(), "appNotFoundSheet")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SaveAutoTopupSuccessResponse {
        var requestId: String? = null
        var button: ActionButtonDto? = null
        var appNotFoundSheet: CommonSheet? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch overwrites its local variable, so when a key appears twice the last
            // value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requestId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                1 -> button = actionButtonDtoAdapter.fromJson(reader)
                2 -> appNotFoundSheet = commonSheetAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // request_id is the only key whose absence fails the parse; e.g. {"button":null} throws
        // missingProperty naming requestId.
        return SaveAutoTopupSuccessResponse(
            requestId = requestId ?: throw Util.missingProperty(
                "requestId",
                "request_id",
                reader
            ),
            button = button,
            appNotFoundSheet = appNotFoundSheet
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveAutoTopupSuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("button")
        // The nullable button and sheet are passed straight to their adapters with no null guard
        // here.
        actionButtonDtoAdapter.toJson(writer, value_.button)
        writer.name("app_not_found_sheet")
        commonSheetAdapter.toJson(writer, value_.appNotFoundSheet)
        writer.endObject()
    }

    /**
     * 50 is the exact length of "GeneratedJsonAdapter(SaveAutoTopupSuccessResponse)": 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SaveAutoTopupSuccessResponse").append(')')
    }
}
