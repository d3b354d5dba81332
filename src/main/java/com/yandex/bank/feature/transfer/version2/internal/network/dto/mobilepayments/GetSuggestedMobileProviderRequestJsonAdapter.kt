/*
 * Converts GetSuggestedMobileProviderRequest to and from JSON with a single required key, phone.
 * fromJson scans the object, ignoring unknown keys, and checks that phone was seen only after
 * endObject. Parsing therefore either yields a request with a non-null phone or throws.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetSuggestedMobileProviderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSuggestedMobileProviderRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "phone"
    )

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "GeneratedJsonAdapter(GetSuggestedMobileProviderRequest)"

    override fun fromJson(reader: JsonReader): GetSuggestedMobileProviderRequest {
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately with unexpectedNull. {"phone":"p"} sets phone to
                // p, and a repeated key keeps the last value.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is reached after endObject, so a missing key is reported only once the whole
        // object has been consumed.
        return GetSuggestedMobileProviderRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSuggestedMobileProviderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        // phone is non-null by type, so the output always contains the phone key with a string
        // value.
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
