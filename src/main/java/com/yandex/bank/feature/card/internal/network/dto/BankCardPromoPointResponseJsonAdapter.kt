/*
 * Maps BankCardPromoPointResponse to and from a JSON object with keys text, icon_url and
 * icon_url_themed. fromJson reads the keys in any order into locals, skips unknown ones, and
 * builds the response after endObject. toJson writes all three keys in fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class BankCardPromoPointResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardPromoPointResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon_url", "icon_url_themed")

    /**
     * Used for both text and icon_url, since both are required strings.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val iconUrlThemedAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "iconUrlThemed")

    override fun fromJson(reader: JsonReader): BankCardPromoPointResponse {
        var text: String? = null
        var iconUrl: String? = null
        var iconUrlThemed: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    // An explicit JSON null for icon_url throws here, and the error names the
                    // Kotlin property iconUrl together with the JSON key.
                    iconUrl = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                }
                2 -> {
                    // There is no null check, so a null or absent icon_url_themed leaves
                    // iconUrlThemed null.
                    iconUrlThemed = iconUrlThemedAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // text and iconUrl throw if their keys never appeared; iconUrlThemed passes through as
        // read.
        return BankCardPromoPointResponse(text = text ?: throw Util.missingProperty("text", "text", reader), iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader), iconUrlThemed = iconUrlThemed)
    }

    override fun toJson(writer: JsonWriter, value: BankCardPromoPointResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("icon_url")
        textAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_url_themed")
        iconUrlThemedAdapter.toJson(writer, value.iconUrlThemed)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length: 21 characters of prefix, 26 of the class name and the closing
        // parenthesis.
        return buildString(48) { append("GeneratedJsonAdapter(").append("BankCardPromoPointResponse").append(')') }
    }
}
