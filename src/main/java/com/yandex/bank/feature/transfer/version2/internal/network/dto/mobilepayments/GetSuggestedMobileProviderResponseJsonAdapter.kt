/*
 * Converts GetSuggestedMobileProviderResponse to and from JSON with Moshi. The nested provider
 * object is handed to the adapter Moshi supplies for MobileProviderDto.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [GetSuggestedMobileProviderResponse].
 */
internal class GetSuggestedMobileProviderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSuggestedMobileProviderResponse>() {
    /**
     * Index 0 from selectName matches "provider", and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider")

    private val providerAdapter: JsonAdapter<MobileProviderDto> =
        moshi.adapter(MobileProviderDto::class.java, emptySet(), "provider")

    override fun fromJson(reader: JsonReader): GetSuggestedMobileProviderResponse {
        var provider: MobileProviderDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent key both leave
                // provider null, which the nullable field accepts.
                0 -> provider = providerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and then value, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSuggestedMobileProviderResponse(
            provider = provider
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSuggestedMobileProviderResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("provider")
        // The "provider" name is always written before the value, whether or not value_.provider
        // is null.
        providerAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetSuggestedMobileProviderResponse" + ")"
}
