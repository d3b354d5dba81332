/*
 * Reads and writes BankWithActionDto as a JSON object with the keys title, description, image and
 * action. fromJson gathers values into local nullable variables and skips unknown keys. It then
 * builds the DTO and fails when title is null or missing. toJson writes all four keys in a fixed
 * order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

@Suppress("UNCHECKED_CAST", "UnnecessaryParentheses", "UnnecessaryOptInAnnotation")
internal class BankWithActionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankWithActionDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image",
        "action")

    /**
     * This has the same type as nullableStringAdapter; the non-null rule for title comes from the
     * elvis checks in fromJson, not from this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * A parameterized type is built so that Moshi looks up an adapter for Themes<String> rather
     * than for raw Themes.
     */
    private val imageAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "image"
    )

    override fun fromJson(reader: JsonReader): BankWithActionDto {
        var title: String? = null
        var description: String? = null
        var image: Themes<String>? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull, naming both the property and its JSON
                // key; a missing key is reported later by missingProperty.
                0 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> image = imageAdapter.fromJson(reader)
                // action reuses the description adapter because both are nullable strings.
                3 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankWithActionDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            image = image,
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: BankWithActionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 39 is 21 characters of prefix, 17 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BankWithActionDto").append(')')
    }
}
