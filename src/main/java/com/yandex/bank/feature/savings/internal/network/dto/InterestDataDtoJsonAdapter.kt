/*
 * Converts InterestDataDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * reads keys in any order into nullable locals, matching each key by its index in options. It
 * builds the DTO only after the object ends, and fails if a required field never appeared. toJson
 * writes all seven keys in a fixed order. Money, Themes and the month list are handled by adapters
 * fetched from the Moshi instance once, at construction.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

internal class InterestDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InterestDataDto>() {

    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson; reordering it would send a value to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "layout_id",
        "title",
        "subtitle",
        "total",
        "total_text_color",
        "action",
        "data"
    )
    /**
     * Shared by layout_id, title and subtitle; fromJson throws if it yields null for any of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "layoutId")
    private val totalAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(), "total")
    private val totalTextColorAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "totalTextColor"
    )
    /**
     * Same String type as stringAdapter but declared nullable, since action may be null or absent.
     */
    private val actionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")
    private val dataAdapter: JsonAdapter<List<InterestMonthDataDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            InterestMonthDataDto::class.java
        ), emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): InterestDataDto {
        var layoutId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var total: Money? = null
        var totalTextColor: Themes<String>? = null
        var action: String? = null
        var data: List<InterestMonthDataDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, while a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null in a required field fails here at once, separately
                    // from the missing-field error raised after the loop.
                    layoutId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layoutId",
                        "layout_id",
                        reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader
                    )
                }
                3 -> {
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader
                    )
                }
                4 -> {
                    // Optional fields stay null whether their key is absent or holds null.
                    totalTextColor = totalTextColorAdapter.fromJson(reader)
                }
                5 -> {
                    action = actionAdapter.fromJson(reader)
                }
                6 -> {
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required local still null here means its key never appeared, so construction throws
        // missingProperty; for example, an object with only title fails on layoutId, since it is
        // checked first.
        return InterestDataDto(
            layoutId = layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            totalTextColor = totalTextColor,
            action = action,
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterestDataDto?) {
        // A null DTO throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("layout_id")
        stringAdapter.toJson(writer, value_.layoutId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("total_text_color")
        // Optional fields are written under their key on every call, with the value left to the
        // nullable adapter.
        totalTextColorAdapter.toJson(writer, value_.totalTextColor)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InterestDataDto)"
    }
}
