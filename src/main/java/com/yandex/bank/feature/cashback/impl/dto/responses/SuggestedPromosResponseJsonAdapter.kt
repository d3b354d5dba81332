/*
 * Converts SuggestedPromosResponse to and from JSON with Moshi, handing the "title" string and the
 * "promos" list to delegate adapters. fromJson accepts the two fields in any order and skips
 * unknown keys. It throws if either field is null or absent. toJson always writes title first,
 * then promos.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class SuggestedPromosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedPromosResponse>() {
    /**
     * Position in this list gives the index that selectName returns, so "title" is case 0 and
     * "promos" is case 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "promos")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val promosAdapter: JsonAdapter<List<SuggestedCashbackPromoResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedCashbackPromoResponse::class.java), emptySet(), "promos")

    override fun fromJson(reader: JsonReader): SuggestedPromosResponse {
        reader.beginObject()
        var title: String? = null
        var promos: List<SuggestedCashbackPromoResponse>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    promos = promosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promos", "promos", reader)
                }

                -1 -> {
                    // The name and its value must both be skipped so the reader stays in step for
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are checked only after endObject, so {"title":"x"} is read in full before
        // missingProperty is thrown for promos.
        return SuggestedPromosResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            promos = promos ?: throw Util.missingProperty("promos", "promos", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedPromosResponse?) {
        // This adapter never writes JSON null, so the caller must wrap it with nullSafe to allow
        // nulls.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("promos")
        promosAdapter.toJson(writer, value_.promos)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("SuggestedPromosResponse").append(')')
        }
}
