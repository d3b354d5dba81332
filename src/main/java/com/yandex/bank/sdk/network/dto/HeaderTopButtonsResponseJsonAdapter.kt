/*
 * Converts HeaderTopButtonsResponse to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against options by index, decodes the strings and the Themes image through delegate
 * adapters, and skips unknown keys. After the object closes, it builds the response and throws if
 * any of the three fields never appeared. toJson rejects a null value and writes the fields in a
 * fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

@Suppress("unused")
class HeaderTopButtonsResponseJsonAdapter(moshi: Moshi): JsonAdapter<HeaderTopButtonsResponse>() {

    /**
     * The index order here (action 0, image 1, tag 2) must match the when branches in fromJson, or
     * values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "image", "tag")

    /**
     * One String adapter serves both action and tag; the last argument only names the property in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    private val themesAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(
        Themes::class.java, String::class.java), emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(HeaderTopButtonsResponse)"

    override fun fromJson(reader: JsonReader): HeaderTopButtonsResponse {
        // Locals start as null, so a value still null after the loop means its key never appeared.
        var action: String? = null
        var image: Themes<String>? = null
        var tag: String? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, separately from a missing key, which is
                // reported after the loop.
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action",
                    "action", reader
                )
                1 -> image = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image", reader
                )
                2 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tag",
                    "tag", reader
                )
                -1 -> {

                    // Unknown keys and their values are discarded, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with input {"action":"a","tag":"t"}, image stays null and missingProperty
        // is thrown here.
        return HeaderTopButtonsResponse(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderTopButtonsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is always action, image, tag, whatever order the input had.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("image")
        themesAdapter.toJson(writer, value_.image)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
