/*
 * Reads and writes GetPeriodLimitsResponse as a JSON object with the single key limits. The array
 * is handed to a list adapter that Moshi builds once for CardPeriodLimitDto elements. Unknown keys
 * are skipped on read, so extra fields in the object do not break parsing.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPeriodLimitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPeriodLimitsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limits")

    private val limitsAdapter: JsonAdapter<List<CardPeriodLimitDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CardPeriodLimitDto::class.java), emptySet(), "limits")

    /**
     * 45 fits exactly: 21 prefix characters, 23 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetPeriodLimitsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPeriodLimitsResponse {
        var limits: List<CardPeriodLimitDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only a JSON null or a
                // missing key fails.
                0 -> limits = limitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limits", "limits",
                    reader)
            }
        }
        reader.endObject()
        return GetPeriodLimitsResponse(
            limits = limits ?: throw Util.missingProperty("limits", "limits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPeriodLimitsResponse?) {
        // Thrown for a null value; wrapping the adapter with nullSafe writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limits")
        limitsAdapter.toJson(writer, value_.limits)
        writer.endObject()
    }
}
