/*
 * Reads and writes a BankCardIconsResponse as a JSON object with keys active, multi and disabled,
 * each holding a Themes<String> value. fromJson walks the object once and passes each matched
 * value to the shared themesAdapter, so the keys may come in any order. It builds the response
 * only after endObject. All three keys are required: toJson writes each one in fixed order, and
 * fromJson throws on a null or absent value.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class BankCardIconsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardIconsResponse>() {
    /**
     * Position in this list is the number selectName returns, so active is branch 0, multi is 1
     * and disabled is 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "multi", "disabled")

    /**
     * One adapter serves all three keys because they share the same parameterized type; the last
     * argument names the field for error messages.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "activeCardImage")

    override fun fromJson(reader: JsonReader): BankCardIconsResponse {
        var activeCardImage: Themes<String>? = null
        var multiCardImage: Themes<String>? = null
        var disabledCardImage: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activeCardImage = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeCardImage", "active", reader)
                }
                1 -> {
                    multiCardImage = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiCardImage", "multi", reader)
                }
                2 -> {
                    disabledCardImage = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabledCardImage", "disabled", reader)
                }

                -1 -> {
                    // Unknown keys are ignored. selectName leaves an unmatched name unread, so
                    // skipName must run before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankCardIconsResponse(activeCardImage = activeCardImage ?: throw Util.missingProperty("activeCardImage", "active", reader), multiCardImage = multiCardImage ?: throw Util.missingProperty("multiCardImage", "multi", reader), disabledCardImage = disabledCardImage ?: throw Util.missingProperty("disabledCardImage", "disabled", reader))
    }

    override fun toJson(writer: JsonWriter, value: BankCardIconsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active")
        themesAdapter.toJson(writer, value.activeCardImage)
        writer.name("multi")
        themesAdapter.toJson(writer, value.multiCardImage)
        writer.name("disabled")
        themesAdapter.toJson(writer, value.disabledCardImage)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length: 21 characters of prefix, 21 of the class name and one closing
        // parenthesis.
        return buildString(43) { append("GeneratedJsonAdapter(").append("BankCardIconsResponse").append(')') }
    }
}
