/*
 * Maps BankCardPromoPointV2Response to and from a JSON object with the required keys text and
 * icon_url, where icon_url holds a Themes<String> object rather than a string. fromJson reads the
 * keys in any order, ignores unknown keys, and throws if either value is null or missing. toJson
 * writes both keys in order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class BankCardPromoPointV2ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardPromoPointV2Response>() {
    /**
     * Index 0 is text and index 1 is icon_url, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon_url")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val iconUrlAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): BankCardPromoPointV2Response {
        var text: String? = null
        var iconUrl: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    // A JSON null throws at once; an absent key is caught later, when the response
                    // is built.
                    iconUrl = iconUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                }

                -1 -> {
                    // An unmatched name stays unread after selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankCardPromoPointV2Response(text = text ?: throw Util.missingProperty("text", "text", reader), iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader))
    }

    override fun toJson(writer: JsonWriter, value: BankCardPromoPointV2Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("icon_url")
        iconUrlAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is the exact length: 21 characters of prefix, 28 of the class name and one closing
        // parenthesis.
        return buildString(50) { append("GeneratedJsonAdapter(").append("BankCardPromoPointV2Response").append(')') }
    }
}
