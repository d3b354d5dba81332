/*
 * Reads and writes GetLastMobilePaymentsResponse, whose Kotlin property items maps to the JSON key
 * accounts. fromJson requires that key with a non-null array and reports failures using both
 * names. toJson writes items back under accounts.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetLastMobilePaymentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLastMobilePaymentsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "accounts"
    )

    /**
     * The adapter is labelled with the property name items, while options matches the JSON key
     * accounts.
     */
    private val mobilePaymentsAdapter = moshi.adapter<List<MobilePaymentDto>>(
        Types.newParameterizedType(
            List::class.java,
            MobilePaymentDto::class.java
        ),
        emptySet<Annotation>(),
        "items"
    )

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "GeneratedJsonAdapter(GetLastMobilePaymentsResponse)"

    override fun fromJson(reader: JsonReader): GetLastMobilePaymentsResponse {
        var items: List<MobilePaymentDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"accounts":null} throws here, {} throws missingProperty after endObject, and
                // {"accounts":[]} gives an empty items list.
                0 -> items =
                    mobilePaymentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "accounts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLastMobilePaymentsResponse(
            items = items ?: throw Util.missingProperty("items", "accounts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLastMobilePaymentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name written must stay accounts to match options, or a written response would not
        // read back.
        writer.name("accounts")
        mobilePaymentsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
