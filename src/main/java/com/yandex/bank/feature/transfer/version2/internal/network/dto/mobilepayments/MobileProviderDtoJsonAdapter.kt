/*
 * Parses and writes MobileProviderDto as JSON with Moshi, mapping the property id to the key
 * "provider_id". The optional logo goes through a parameterized Themes<String> adapter, while id
 * and name share one String adapter. Required fields are checked only after the whole object has
 * been read.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * JsonAdapter for [MobileProviderDto].
 */
internal class MobileProviderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileProviderDto>() {
    /**
     * The order fixes the results of selectName: 0 is "logo", 1 is "provider_id" and 2 is "name",
     * and unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logo", "provider_id", "name")

    /**
     * Built once from Themes with String as its type argument, so the generic type is kept at
     * runtime.
     */
    private val logoAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ), emptySet(),
            "logo"
        )

    /**
     * Shared by id and name, because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): MobileProviderDto {
        var logo: Themes<String>? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> logo = logoAdapter.fromJson(reader)
                // A JSON null for provider_id or name throws at once, and the error names both the
                // property and the JSON key.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "provider_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught here. For example, {"name":"A"} throws missingProperty
        // for id, while an absent logo simply stays null.
        return MobileProviderDto(
            logo = logo,
            id = id ?: throw Util.missingProperty("id", "provider_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileProviderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written, in the same order as options.
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("provider_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "MobileProviderDto" + ")"
}
