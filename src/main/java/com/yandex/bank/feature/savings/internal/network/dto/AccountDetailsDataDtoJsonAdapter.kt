/*
 * Reads and writes AccountDetailsDataDto: three required strings share one adapter, and the data
 * array goes through a List adapter that Moshi builds around the element type. fromJson accepts
 * keys in any order, skips unknown ones and throws if any field is null or missing, while an empty
 * data array is accepted as an empty list.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountDetailsDataDtoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AccountDetailsDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("layout_id", "title",
            "action", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "layoutId")

    /**
     * Types.newParameterizedType gives Moshi the full List<AccountDetailsElementDto> type, so each
     * array element is parsed by that element's own adapter.
     */
    private val buttonsAdapter: JsonAdapter<List<AccountDetailsElementDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AccountDetailsElementDto::class.java),
                    emptySet(), "buttons")

    override fun fromJson(reader: JsonReader): AccountDetailsDataDto {
        var layoutId: String? = null
        var title: String? = null
        var action: String? = null
        var buttons: List<AccountDetailsElementDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> layoutId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutId",
                                "layout_id", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)

                // The Kotlin name buttons and the JSON name data both go into the error, since
                // here they differ.
                3 -> buttons = buttonsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("buttons", "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so if both layout_id and data are missing the error names
        // layout_id.
        return AccountDetailsDataDto(
                layoutId = layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                buttons = buttons ?: throw Util.missingProperty("buttons", "data", reader)
        )
    }

    /**
     * Writes keys in the same order as the options list, with data written as a JSON array by the
     * list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AccountDetailsDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("layout_id")
        stringAdapter.toJson(writer, value_.layoutId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("data")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the built string: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AccountDetailsDataDto").append(')')
    }
}
