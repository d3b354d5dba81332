/*
 * Maps GetLastMobilePaymentsRequest to and from a JSON object whose only known key is limit.
 * fromJson never throws for a missing or null limit; both cases leave the field null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetLastMobilePaymentsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLastMobilePaymentsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter rather than primitive int, so a nullable
     * limit can be carried. For example, {"limit":20} reads as 20.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "limit"
    )

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "GeneratedJsonAdapter(GetLastMobilePaymentsRequest)"

    override fun fromJson(reader: JsonReader): GetLastMobilePaymentsRequest {
        var limit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later limit key overwrites an earlier one, so {"limit":5,"limit":10} yields
                // 10.
                0 -> limit = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLastMobilePaymentsRequest(
            limit = limit
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLastMobilePaymentsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
