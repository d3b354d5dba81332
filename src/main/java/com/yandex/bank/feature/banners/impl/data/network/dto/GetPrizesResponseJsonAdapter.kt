/*
 * Reads and writes GetPrizesResponse, which wraps the required prizes_progress list. fromJson
 * reads the list through Moshi's list adapter for PrizeResponse and skips other keys. A JSON null
 * throws unexpectedNull and a missing key throws missingProperty, so the property is never null.
 * An empty JSON array is accepted and yields an empty list. toJson writes the list under the same
 * key.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.banners.api.dto.PrizeResponse

class GetPrizesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPrizesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prizes_progress")

    /**
     * Unlike the banner lists, this list has no SkipFailingElements qualifier, so its elements go
     * through Moshi's standard list handling.
     */
    private val nullableListOfPrizeResponseAdapter: JsonAdapter<List<PrizeResponse>?> =
            moshi.adapter<List<PrizeResponse>?>(Types.newParameterizedType(MutableList::class.java,
            PrizeResponse::class.java), emptySet<Annotation>(), "prizes")

    override fun fromJson(reader: JsonReader): GetPrizesResponse {
        var listOfPrizeResponseNullable: List<PrizeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis applies to the adapter's result: a null list is refused here,
                // separately from the absence check after the loop.
                0 -> listOfPrizeResponseNullable =
                        this.nullableListOfPrizeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizes", "prizes_progress", reader)
            }
        }
        reader.endObject()
        return GetPrizesResponse(
                listOfPrizeResponseNullable ?: throw Util.missingProperty("prizes",
                "prizes_progress", reader)
                )
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetPrizesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("prizes_progress")
            this.nullableListOfPrizeResponseAdapter.toJson(writer, value.prizes)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("GetPrizesResponse").append(')')
        }
    }
}
