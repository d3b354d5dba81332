/*
 * Converts BankDto to and from a JSON object. fromJson reads keys into local variables by their
 * index in the options table and skips unknown ones. Only after the object closes does it require
 * that bank_id and title were seen. toJson writes all five keys in a fixed order, and two String
 * adapters split the required and optional text fields.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class BankDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankDto>() {
    /**
     * This non-null String adapter is also used for title.
     */
    private val bankIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankId")
    /**
     * This nullable String adapter is also used for the image key, whose value fills imageUrl.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val themedImageAdapter: JsonAdapter<Themes<String>?> = (
        moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(),
            "themedImage"
        )
        )

    /**
     * Index 3 is image; its branch stores into the local image, which is later passed as imageUrl.
     */
    private val options: Options = Options.of(
        "bank_id",
        "title",
        "description",
        "image",
        "themed_image"
    )

    override fun fromJson(reader: JsonReader): BankDto {
        var bankId: String? = null
        var title: String? = null
        var description: String? = null
        var image: String? = null
        var themedImage: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null for bank_id or title throws immediately, whereas an absent key is
                // caught after endObject by missingProperty.
                0 -> bankId = bankIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankId", "bank_id", reader)
                1 -> title = bankIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> image = descriptionAdapter.fromJson(reader)
                4 -> themedImage = themedImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"bank_id":"x","title":"T","extra":1} yields BankDto("x", "T", null, null,
        // null), with extra skipped.
        return BankDto(
            bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            imageUrl = image,
            themedImage = themedImage
        )
    }

    override fun toJson(writer: JsonWriter, value: BankDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("bank_id")
        bankIdAdapter.toJson(writer, value.bankId)

        writer.name("title")
        bankIdAdapter.toJson(writer, value.title)

        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)

        // The wire name stays image rather than imageUrl, so reading back what is written here
        // restores the same field.
        writer.name("image")
        descriptionAdapter.toJson(writer, value.imageUrl)

        writer.name("themed_image")
        themedImageAdapter.toJson(writer, value.themedImage)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(29).apply {
            append("GeneratedJsonAdapter(")
            append("BankDto")
            append(")")
        }.toString()
    }
}
