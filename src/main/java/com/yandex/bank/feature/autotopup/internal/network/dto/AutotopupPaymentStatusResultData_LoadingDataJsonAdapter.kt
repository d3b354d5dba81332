/*
 * Converts LoadingData to and from a JSON object with "title" and "description" keys, using Moshi.
 * fromJson accepts the fields in any order by matching names against a fixed options table, skips
 * unknown keys, then builds LoadingData. toJson writes both keys in a fixed order. The String
 * adapters come from the Moshi instance once, at construction, and are reused on every call.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.autotopup.internal.network.dto.AutotopupPaymentStatusResultData.LoadingData

internal class AutotopupPaymentStatusResultData_LoadingDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutotopupPaymentStatusResultData.LoadingData>() {
    /**
     * selectName returns indices in this order, title as 0 and description as 1, or -1 for an
     * unknown name, so the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    public override fun fromJson(reader: JsonReader): LoadingData {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for title fails here, while an absent title fails later at
                // the missingProperty check.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = descriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, so {"title":"A","x":1} yields title "A" with a
                    // null description.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoadingData(title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description)
    }

    public override fun toJson(writer: JsonWriter, value: LoadingData?) {
        if (value == null) {
            // Null values are rejected here unless this adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    public override fun toString(): String {
        val sb: StringBuilder = StringBuilder(66)
        sb.append("GeneratedJsonAdapter(").append("AutotopupPaymentStatusResultData.LoadingData")
                .append(')')
        return sb.toString()
    }
}
