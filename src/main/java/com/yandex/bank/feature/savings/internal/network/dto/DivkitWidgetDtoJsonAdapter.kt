/*
 * Converts DivkitWidgetDto to and from JSON with Moshi. fromJson reads the object once and matches
 * each key against the options table. It passes each matched value to the String or DivDataDto
 * adapter, both taken from the given Moshi at construction. toJson writes both keys back in a
 * fixed order.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class DivkitWidgetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DivkitWidgetDto>() {
    /**
     * selectName returns 0 for layout_id and 1 for div_json, and the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout_id", "div_json")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "layoutId")

    private val divDataDtoAdapter: JsonAdapter<DivDataDto> =
        moshi.adapter(DivDataDto::class.java, emptySet(), "divData")

    override fun fromJson(reader: JsonReader): DivkitWidgetDto {
        reader.beginObject()
        var layoutId: String? = null
        var divData: DivDataDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, while a repeated key
                // overwrites the earlier value.
                0 -> layoutId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("layoutId", "layout_id", reader)
                1 -> divData = divDataDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("divData", "div_json", reader)
                -1 -> {
                    // An unknown name gives -1 and is skipped along with its value, so an extra
                    // key such as "extra":1 does not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object is read, so an absent field fails
        // here rather than partway through.
        return DivkitWidgetDto(
            layoutId = layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader),
            divData = divData ?: throw Util.missingProperty("divData", "div_json", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DivkitWidgetDto?) {
        if (value_ == null) {
            // Null input is refused; callers that need nullable output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout_id")
        stringAdapter.toJson(writer, value_.layoutId)
        writer.name("div_json")
        divDataDtoAdapter.toJson(writer, value_.divData)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("DivkitWidgetDto").append(')').toString()
}
