/*
 * Reads and writes SavingsAccountOrderSetRequest as a JSON object whose one required key,
 * "agreements_list", holds an array of strings. A Moshi adapter for List<String> converts the list
 * itself. This class handles only the surrounding object: it picks out that key, skips the rest
 * and checks that the value is present.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountOrderSetRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsAccountOrderSetRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("agreements_list")

    /**
     * Types.newParameterizedType keeps the String element type, which List::class.java alone would
     * lose to erasure.
     */
    private val agreementsListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "agreementsList",
    )

    override fun fromJson(reader: JsonReader): SavingsAccountOrderSetRequest {
        var agreementsList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array fails here, while an empty array [] is accepted and
                // yields an empty list.
                0 -> agreementsList = agreementsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agreementsList",
                    "agreements_list",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavingsAccountOrderSetRequest(
            agreementsList = agreementsList ?: throw Util.missingProperty(
                "agreementsList",
                "agreements_list",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountOrderSetRequest?) {
        if (value_ == null) {
            // Null is refused, so callers must choose nullSafe() explicitly to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreements_list")
        agreementsListAdapter.toJson(writer, value_.agreementsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsAccountOrderSetRequest"})"
}
