/*
 * Converts GetAllMobileProvidersRequest to and from a JSON object whose only known key is phone.
 * Unlike the suggested-provider request, phone is optional here. fromJson accepts a missing key or
 * a JSON null and passes null to the constructor without throwing.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetAllMobileProvidersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAllMobileProvidersRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "phone"
    )

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "GeneratedJsonAdapter(GetAllMobileProvidersRequest)"

    override fun fromJson(reader: JsonReader): GetAllMobileProvidersRequest {
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate phone keys are accepted and the last one read wins, e.g.
                // {"phone":"a","phone":"b"} yields phone b.
                0 -> phone = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned, e.g.
                    // {"x":1,"phone":"p"} skips x and reads p.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetAllMobileProvidersRequest(
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAllMobileProvidersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
