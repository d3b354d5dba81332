/*
 * Maps BindingPaymentIntroductionItemDto to and from a JSON object with the required keys image
 * and text. image is read through a Moshi adapter built for Themes parameterized with String.
 * fromJson accepts the keys in any order and ignores unknown ones. For
 * {"text":"a","x":1,"image":{…}}, selectName yields 1, then -1, then 0. A null or missing value
 * for either key throws.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class BindingPaymentIntroductionItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindingPaymentIntroductionItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

    /**
     * The parameterized type is needed because Themes is generic, and a raw Themes class would not
     * give Moshi the String type argument.
     */
    private val imageAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(), "image")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"BindingPaymentIntroductionItemDto"})"

    override fun fromJson(reader: JsonReader): BindingPaymentIntroductionItemDto {
        var image: Themes<String>? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> image = this.imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                1 -> text = this.textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BindingPaymentIntroductionItemDto(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
                )
    }

    /**
     * Both keys are always written, image first, whatever their order was in any parsed input.
     */
    override fun toJson(writer: JsonWriter, value_: BindingPaymentIntroductionItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        this.imageAdapter.toJson(writer, value_.image)
        writer.name("text")
        this.textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
