/*
 * Converts BindingPaymentIntroductionScreenDto to and from a JSON object with the keys image,
 * title, button and items, each handled by an adapter taken from Moshi at construction. The items
 * list goes through an adapter for a List of BindingPaymentIntroductionItemDto, so each element is
 * parsed by that element type's adapter. fromJson reads the keys in one pass into nullable slots
 * and checks them after the object closes. image, title and items must be present and non-null,
 * while button stays null when absent. toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes

internal class BindingPaymentIntroductionScreenDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<BindingPaymentIntroductionScreenDto>() {
    /**
     * The order of these names fixes the indices 0 to 3 that the when in fromJson matches, so the
     * two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "button",
        "items")

    private val imageAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(), "image")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val buttonAdapter: JsonAdapter<ActionButtonDto> =
            moshi.adapter(ActionButtonDto::class.java, emptySet(), "button")

    private val itemsAdapter: JsonAdapter<List<BindingPaymentIntroductionItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BindingPaymentIntroductionItemDto::class.java), emptySet(), "items")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"BindingPaymentIntroductionScreenDto"})"

    override fun fromJson(reader: JsonReader): BindingPaymentIntroductionScreenDto {
        var image: Themes<String>? = null
        var title: String? = null
        var button: ActionButtonDto? = null
        var items: List<BindingPaymentIntroductionItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> image = this.imageAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("image", "image", reader)
                1 -> title = this.titleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                // Unlike the other keys, a null result for button is accepted and stored, because
                // the property is nullable.
                2 -> button = this.buttonAdapter.fromJson(reader)
                // An empty JSON array passes this check, since it yields an empty list; only a
                // null list is rejected.
                3 -> items = this.itemsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BindingPaymentIntroductionScreenDto(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                button = button,
                items = items ?: throw Util.missingProperty("items", "items", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: BindingPaymentIntroductionScreenDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        this.imageAdapter.toJson(writer, value_.image)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("button")
        // A null button is passed straight to buttonAdapter, so how it appears in the output
        // depends on that adapter.
        this.buttonAdapter.toJson(writer, value_.button)
        writer.name("items")
        this.itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
