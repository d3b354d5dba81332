/*
 * Converts HeaderTopButtonsResponse to and from JSON with Moshi, in the same way as the DTO
 * adapter but with three keys. fromJson collects values by matched index into nullable locals and
 * skips unknown keys. After the object closes it builds the response and throws if any key is
 * missing. toJson writes action, image and tag in that order.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class HeaderTopButtonsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeaderTopButtonsResponse>() {
    /**
     * Positions 0 to 2 must stay aligned with the when branches; horizontal_alignment is not
     * listed, so it goes through the -1 skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "image", "tag")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action"
    )
    private val themesAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "image"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"HeaderTopButtonsResponse"})"

    override fun fromJson(reader: JsonReader): HeaderTopButtonsResponse {
        var _reader = reader
        _reader.beginObject()
        var action: String? = null
        var image: Themes<String>? = null
        var tag: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for any of the three keys throws unexpectedNull at once.
                0 -> action = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "action", "action", _reader
                )
                1 -> image = themesAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "image", "image", _reader
                )
                2 -> tag = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "tag", "tag", _reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An absent key throws missingProperty here, e.g. an object with only action and image
        // fails on tag.
        return HeaderTopButtonsResponse(
            action = action ?: throw Util.missingProperty("action", "action", _reader),
            image = image ?: throw Util.missingProperty("image", "image", _reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderTopButtonsResponse?) {
        // A null value is rejected at once, before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer = writer
        _writer.beginObject()
        _writer.name("action")
        stringAdapter.toJson(_writer, value_.action)
        _writer.name("image")
        themesAdapter.toJson(_writer, value_.image)
        _writer.name("tag")
        stringAdapter.toJson(_writer, value_.tag)
        _writer.endObject()
    }
}
