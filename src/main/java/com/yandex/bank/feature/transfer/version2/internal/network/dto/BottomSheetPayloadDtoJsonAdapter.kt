/*
 * Converts BottomSheetPayloadDto to and from a JSON object with the keys title, items and buttons,
 * using Moshi. The constructor asks the given Moshi for one delegate adapter per property type.
 * fromJson walks the object key by key, hands each known value to its delegate, and builds the DTO
 * only after the object is closed. toJson writes the three keys in a fixed order. title and items
 * must be present and non-null, while buttons may be absent or null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.AdditionalButtonDto
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class BottomSheetPayloadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BottomSheetPayloadDto>() {
    /**
     * The index order here is what the selectName branches in fromJson test: 0 is title, 1 is
     * items and 2 is buttons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "buttons")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val itemsAdapter: JsonAdapter<List<TransferSheetItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        TransferSheetItemDto::class.java), emptySet(), "items")

    private val buttonsAdapter: JsonAdapter<List<AdditionalButtonDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        AdditionalButtonDto::class.java), emptySet(), "additionalButtons")

    override fun toString(): String {
        // Capacity 43 equals the length of the built text: 21 characters of prefix, 21 of class
        // name and one closing parenthesis.
        val s = 43
        val s1 = StringBuilder(s)
        s1.append("GeneratedJsonAdapter(")
        s1.append("BottomSheetPayloadDto")
        s1.append(')')
        val string = s1.toString()
        return string
    }

    override fun fromJson(reader: JsonReader): BottomSheetPayloadDto {
        var title: String? = null
        var items: List<TransferSheetItemDto>? = null
        var buttons: List<AdditionalButtonDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            // An unknown key gives -1 and is skipped together with its value, so extra fields in
            // the input do not fail parsing.
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName == 0) {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                } else {
                    if (selectName == 1) {
                        items = this.itemsAdapter.fromJson(reader)
                        if (items == null) {
                            throw Util.unexpectedNull("items", "items", reader)
                        }
                    } else {
                        // buttons is stored even when null, and a repeated key overwrites the
                        // earlier value, as it does for every field here.
                        if (selectName == 2) {
                            buttons = this.buttonsAdapter.fromJson(reader)
                        }
                    }
                }
            }
        }
        reader.endObject()
        // The required-key checks run only after endObject, so an empty object {} fails on title
        // first.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        return BottomSheetPayloadDto(title, items, buttons)
    }

    override fun toJson(writer: JsonWriter, value: BottomSheetPayloadDto?) {
        if (value == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw nullPointerException
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("items")
        this.itemsAdapter.toJson(writer, value.items)
        writer.name("buttons")
        this.buttonsAdapter.toJson(writer, value.additionalButtons)
        writer.endObject()
    }
}
