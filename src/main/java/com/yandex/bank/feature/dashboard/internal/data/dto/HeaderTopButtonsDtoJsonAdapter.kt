/*
 * Converts HeaderTopButtonsDto to and from JSON with Moshi by hand. At construction it gets three
 * child adapters from the Moshi instance, and both directions hand each value to them. fromJson
 * walks the object's keys and stores each value in a nullable local. It builds the DTO only after
 * the object closes, so a missing required key is caught there and not during the loop. toJson
 * writes all four keys in a fixed order.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class HeaderTopButtonsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeaderTopButtonsDto>() {
    /**
     * Index order here must match the when branches in fromJson: action is 0 and
     * horizontal_alignment is 3, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "image", "tag", "horizontal_alignment")
    /**
     * Reads and writes both action and tag, since both are plain strings.
     */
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
    /**
     * The type is declared nullable, and fromJson stores its result without the null check the
     * other fields get.
     */
    private val alignmentAdapter: JsonAdapter<ToolbarHorizontalAlignment?> = moshi.adapter(
        ToolbarHorizontalAlignment::class.java,
        emptySet(),
        "alignment"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"HeaderTopButtonsDto"})"

    override fun fromJson(reader: JsonReader): HeaderTopButtonsDto {
        var _reader = reader
        _reader.beginObject()
        var action: String? = null
        var image: Themes<String>? = null
        var tag: String? = null
        var alignment: ToolbarHorizontalAlignment? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull; if
                // a key repeats, its last value wins.
                0 -> action = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "action", "action", _reader
                )
                1 -> image = themesAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "image", "image", _reader
                )
                2 -> tag = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "tag", "tag", _reader
                )
                // Any result, null included, is kept, so "horizontal_alignment": null reads the
                // same as a missing key.
                3 -> alignment = alignmentAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A required key that never appeared throws missingProperty, e.g. {"action":"a","tag":"t"}
        // fails on image; alignment just stays null.
        return HeaderTopButtonsDto(
            action = action ?: throw Util.missingProperty("action", "action", _reader),
            image = image ?: throw Util.missingProperty("image", "image", _reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", _reader),
            alignment = alignment
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderTopButtonsDto?) {
        if (value_ == null) {
            // Only a non-null DTO can be written; a nullable value needs the nullSafe wrapper the
            // message names.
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
        // This key is written even when alignment is null; the null value is passed to the child
        // adapter.
        _writer.name("horizontal_alignment")
        alignmentAdapter.toJson(_writer, value_.alignment)
        _writer.endObject()
    }
}
