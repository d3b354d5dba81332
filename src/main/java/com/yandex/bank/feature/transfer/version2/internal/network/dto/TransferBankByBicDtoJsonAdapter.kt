/*
 * Maps TransferBankByBicDto to and from a JSON object with the keys title and themed_image. A
 * String adapter handles the title and a parameterized Themes<String> adapter handles the image,
 * and both are looked up once from Moshi at construction. Reading accepts any key order and
 * unknown keys but throws if either field is null or absent. Writing emits title first, then
 * themed_image.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class TransferBankByBicDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferBankByBicDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "themed_image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The type is built as Themes parameterized by String, so Moshi resolves the adapter for that
     * exact generic type and not for raw Themes.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "themedImage")

    override fun fromJson(reader: JsonReader): TransferBankByBicDto {
        var title: String? = null
        var themedImage: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is title and index 1 is themed_image, as listed in options; -1 skips an
            // unrecognised key together with its value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)

                1 -> themedImage = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themedImage",
                        "themed_image", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after the whole object has been read, so the order of
        // keys in the input never matters.
        return TransferBankByBicDto(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                themedImage = themedImage ?: throw Util.missingProperty("themedImage", "themed_image",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferBankByBicDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("themed_image")
        themesAdapter.toJson(writer, value.themedImage)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length: 21 for the prefix, 20 for TransferBankByBicDto and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TransferBankByBicDto").append(')')
    }
}
