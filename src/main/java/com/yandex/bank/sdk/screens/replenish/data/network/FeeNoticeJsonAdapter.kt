/*
 * Converts FeeNotice values to and from JSON objects with snake_case keys such as themed_image.
 * Each field has its own delegate adapter, obtained once from the Moshi instance in the
 * constructor, and both fromJson and toJson route every value through those delegates. Reading
 * accepts keys in any order, ignores unknown ones and checks required fields only after the object
 * closes. Writing emits all six keys in a fixed order.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class FeeNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeeNotice>() {

    /**
     * The index of each name here is the number matched in fromJson, so reordering these names
     * means reordering its branches too.
     */
    private val options = JsonReader.Options.of(
        "image",
        "themed_image",
        "title",
        "description",
        "items",
        "button"
    )

    private val imageAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "image"
    )
    private val themedImageAdapter = moshi.adapter<Themes<String>?>(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "themedImage"
    )
    /**
     * Shared by title and description, which are both non-null strings.
     */
    private val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )
    private val itemsAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "items"
    )
    private val buttonAdapter = moshi.adapter<FeeNotice.Button>(
        FeeNotice.Button::class.java,
        emptySet(),
        "button"
    )

    override fun fromJson(reader: JsonReader): FeeNotice {
        reader.beginObject()
        var image: String? = null
        var themedImage: Themes<String>? = null
        var title: String? = null
        var description: String? = null
        var items: List<String>? = null
        var button: FeeNotice.Button? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                1 -> themedImage = themedImageAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails at once, while an absent key is
                // only caught after the loop by missingProperty.
                2 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                3 -> description = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description", "description",
                        reader
                    )
                4 -> items = itemsAdapter.fromJson(reader)
                5 -> button = buttonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "button", "button", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // image, themedImage and items stay null when absent, but title, description and button
        // must have appeared. For example, an object with only title and button throws for
        // description.
        return FeeNotice(
            image = image,
            themedImage = themedImage,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            items = items,
            button = button ?: throw Util.missingProperty("button", "button", reader)
        )
    }

    /**
     * Field names are written in the same snake_case form that fromJson matches.
     */
    override fun toJson(writer: JsonWriter, value_: FeeNotice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("themed_image")
        themedImageAdapter.toJson(writer, value_.themedImage)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        titleAdapter.toJson(writer, value_.description)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    /**
     * Capacity 31 is exactly the result length: 21 characters of prefix, 9 of FeeNotice and 1
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(31)
            .append("GeneratedJsonAdapter(")
            .append("FeeNotice")
            .append(')')
            .toString()
    }
}
