/*
 * Builds GetAllMobileProvidersResponse from JSON and writes it back, handing each of the three
 * keys to its own nested adapter obtained from Moshi at construction. fromJson collects values
 * into local nullables while scanning, so keys may arrive in any order. It checks the required
 * ones only after endObject. suggested_provider may be absent or null, while providers and header
 * must be present and non-null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
internal class GetAllMobileProvidersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAllMobileProvidersResponse>() {

    /**
     * Positions 0, 1 and 2 select the when branches in fromJson for suggested_provider, providers
     * and header.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "suggested_provider",
        "providers",
        "header"
    )

    private val suggestedProviderAdapter: JsonAdapter<MobileProviderDto> = moshi.adapter(
        MobileProviderDto::class.java,
        emptySet<Annotation>(),
        "suggestedProvider"
    )

    /**
     * The list type is built with Types.newParameterizedType because List<MobileProviderDto> has
     * no class literal of its own. Moshi then resolves an adapter for the element type inside it.
     */
    private val providersAdapter = moshi.adapter<List<MobileProviderDto>>(
        Types.newParameterizedType(
            List::class.java,
            MobileProviderDto::class.java
        ),
        emptySet<Annotation>(),
        "providers"
    )

    private val headerAdapter: JsonAdapter<PageHeaderDto> = moshi.adapter(
        PageHeaderDto::class.java,
        emptySet<Annotation>(),
        "header"
    )

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = "GeneratedJsonAdapter(GetAllMobileProvidersResponse)"

    @Suppress("VariableNaming")
    override fun fromJson(reader: JsonReader): GetAllMobileProvidersResponse {
        var suggestedProvider: MobileProviderDto? = null
        var providers: List<MobileProviderDto>? = null
        var header_: PageHeaderDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> suggestedProvider = suggestedProviderAdapter.fromJson(reader)
                // An explicit null for providers fails here, but an empty array [] is accepted and
                // gives an empty list.
                1 -> providers = providersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "providers",
                    "providers",
                    reader
                )
                2 -> header_ = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace: {"providers":[],"header":{...}} with no suggested_provider gives a null
        // suggestedProvider, an empty providers list and the parsed header. Dropping header
        // instead throws missingProperty.
        return GetAllMobileProvidersResponse(
            suggestedProvider = suggestedProvider,
            providers = providers ?: throw Util.missingProperty("providers", "providers", reader),
            header = header_ ?: throw Util.missingProperty("header_", "header", reader)
        )
    }

    @Suppress("VariableNaming")
    override fun toJson(writer: JsonWriter, value_: GetAllMobileProvidersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // suggested_provider is written even when null. Whether the key then shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.name("suggested_provider")
        suggestedProviderAdapter.toJson(writer, value_.suggestedProvider)
        writer.name("providers")
        providersAdapter.toJson(writer, value_.providers)
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.endObject()
    }
}
