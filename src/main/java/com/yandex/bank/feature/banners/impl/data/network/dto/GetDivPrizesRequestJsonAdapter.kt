/*
 * Reads and writes GetDivPrizesRequest as JSON through a single string adapter shared by both
 * fields. fromJson collects agreement_id and widget_screen into nullable locals while skipping
 * unknown keys, then constructs the request once the object ends. toJson emits both keys in the
 * same order.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class GetDivPrizesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetDivPrizesRequest>() {

    /**
     * Index 0 is agreement_id and 1 is widget_screen; reordering these names breaks the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "widget_screen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")

    override fun fromJson(reader: JsonReader): GetDivPrizesRequest {
        reader.beginObject()

        var agreementId: String? = null
        var widgetScreen: String? = null

        while (reader.hasNext()) {
            // For duplicate keys the last value wins. The error messages name both the Kotlin
            // property and the JSON key.
            when (reader.selectName(options)) {
                0 -> {
                    agreementId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                }
                1 -> {
                    widgetScreen = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgetScreen", "widget_screen", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A null local means the key never appeared, because explicit nulls already threw
        // unexpectedNull while reading.
        val result = GetDivPrizesRequest(
            agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
            widgetScreen ?: throw Util.missingProperty("widgetScreen", "widget_screen", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: GetDivPrizesRequest?) {
        // Rejects a null value rather than writing JSON null; callers that need null output wrap
        // this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("widget_screen")
        stringAdapter.toJson(writer, value.widgetScreen)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("GetDivPrizesRequest").append(')')
        }
    }
}
