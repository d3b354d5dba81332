/*
 * Reads and writes NoAccountsInfoResponse as a JSON object with the keys title, description,
 * button_text, action and image. fromJson loops over the object, maps each key to an index through
 * options, parses the value with a child adapter and keeps it in a local var. After endObject it
 * builds the response and throws if any required value is absent. Only description is optional,
 * and toJson writes all five keys in the same order through the same adapters.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class NoAccountsInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoAccountsInfoResponse>() {

    /**
     * The indices 0 to 4 returned by selectName follow this order and must stay aligned with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "button_text",
        "action",
        "image",
    )

    /**
     * Shared by title, button_text and action; non-null values are enforced by the checks in
     * fromJson, not by the adapter.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Has the same String type as nonNullStringAdapter; description differs only in having no null
     * check after parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * Despite its name, this adapter serves the required image key, and a null result is rejected
     * in fromJson.
     */
    private val nullableThemesOfStringAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "image",
    )

    override fun fromJson(reader: JsonReader): NoAccountsInfoResponse {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        var action: String? = null
        var image: Themes<String>? = null

        // Repeated keys overwrite earlier values, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nonNullStringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    buttonText = nonNullStringAdapter.fromJson(reader)
                    if (buttonText == null) {
                        // The error passes both the Kotlin name buttonText and the JSON name
                        // button_text, so the message can refer to either.
                        throw Util.unexpectedNull("buttonText", "button_text", reader)
                    }
                }
                3 -> {
                    action = nonNullStringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                4 -> {
                    image = nullableThemesOfStringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A body like {"title":"t","button_text":"b","action":"a"} parses every key but reaches
        // this point with image still null, so missingProperty is thrown for image; description
        // may stay null.
        return NoAccountsInfoResponse(
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            ),
            description = description,
            buttonText = buttonText ?: throw Util.missingProperty(
                "buttonText",
                "button_text",
                reader,
            ),
            action = action ?: throw Util.missingProperty(
                "action",
                "action",
                reader,
            ),
            image = image ?: throw Util.missingProperty(
                "image",
                "image",
                reader,
            ),
        )
    }

    /**
     * A null root value throws instead of writing JSON null; wrap the adapter with nullSafe() when
     * the value may be null.
     */
    override fun toJson(writer: JsonWriter, value_: NoAccountsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nonNullStringAdapter.toJson(
            writer,
            value_.title,
        )
        writer.name("description")
        nullableStringAdapter.toJson(
            writer,
            value_.description,
        )
        writer.name("button_text")
        nonNullStringAdapter.toJson(
            writer,
            value_.buttonText,
        )
        writer.name("action")
        nonNullStringAdapter.toJson(
            writer,
            value_.action,
        )
        writer.name("image")
        nullableThemesOfStringAdapter.toJson(
            writer,
            value_.image,
        )
        writer.endObject()
    }

    /**
     * Capacity 44 equals the result length: 21 for "GeneratedJsonAdapter(", 22 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NoAccountsInfoResponse")
        append(')')
    }
}
