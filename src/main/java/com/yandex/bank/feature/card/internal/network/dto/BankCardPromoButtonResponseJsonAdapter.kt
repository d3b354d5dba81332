/*
 * Converts BankCardPromoButtonResponse to and from a JSON object with keys title, subtitle,
 * visible and action. fromJson collects values into local nullable variables in one pass over the
 * keys, which may come in any order, and builds the response after endObject. toJson writes the
 * four keys in fixed order. title and visible are required, and a null or missing value for either
 * throws. subtitle and action may be null or absent, in which case they stay null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class BankCardPromoButtonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardPromoButtonResponse>() {
    /**
     * Position in this list is the number selectName returns, matching the when branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "visible", "action")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by subtitle and action, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * Built for the primitive boolean type, so visible is decoded from a JSON true or false.
     */
    private val visibleAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visible")

    override fun fromJson(reader: JsonReader): BankCardPromoButtonResponse {
        var title: String? = null
        var subtitle: String? = null
        var visible: Boolean? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }

                1 -> subtitle = stringAdapter.fromJson(reader)

                2 -> {
                    visible = visibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "visible",
                        "visible",
                        reader
                    )
                }

                3 -> {
                    action = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped. selectName does not consume an unmatched name, so
                    // skipName must come before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankCardPromoButtonResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: BankCardPromoButtonResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("visible")
        visibleAdapter.toJson(writer, value.visible)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("BankCardPromoButtonResponse").append(')')
        }
    }
}
