/*
 * Reads and writes HeaderDto JSON in one pass over the object's keys, matching each key by index
 * against a fixed options table. Values go into local nullables. Once the object closes, title and
 * description must be set or a missing-property error is thrown, while image and themed_image may
 * stay null. toJson emits the four keys in declaration order through the same adapters.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class HeaderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeaderDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "themed_image",
        "title",
        "description"
    )

    private val imageAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "image"
    )

    /**
     * Themes<String> is generic, so this adapter is looked up through a parameterized type rather
     * than a plain class.
     */
    private val themedImageAdapter = moshi.adapter<Themes<String>>(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "themedImage"
    )

    /**
     * Shared by title and description, which are both required strings.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): HeaderDto? {
        reader.beginObject()
        var image: String? = null
        var themedImage: Themes<String>? = null
        var title: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                1 -> themedImage = themedImageAdapter.fromJson(reader)
                // An explicit JSON null here fails at once with unexpectedNull, whereas an absent
                // key fails only later, in missingProperty.
                2 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                3 ->
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // An unknown key, index -1, has both its name and its value consumed so that
                    // the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeaderDto(
            image = image,
            themedImage = themedImage,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    /**
     * Passing null throws, so a caller that needs null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HeaderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("themed_image")
        themedImageAdapter.toJson(writer, value_.themedImage)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeaderDto)"
    }
}
