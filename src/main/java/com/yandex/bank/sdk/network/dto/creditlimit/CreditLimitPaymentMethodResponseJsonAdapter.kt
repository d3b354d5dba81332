/*
 * Converts CreditLimitPaymentMethodResponse to and from a JSON object with five snake_case keys.
 * fromJson collects each recognised key into a nullable local and skips unknown keys, then builds
 * the result when the object ends. Only title and logo are required, and only those two reject an
 * explicit null. The other three accept either a missing key or a null. toJson writes all five
 * names in the same order as the options table.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class CreditLimitPaymentMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPaymentMethodResponse>() {

    /**
     * Positions 0 to 4 in this list are the selectName results that the when in fromJson matches
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "logo",
        "payment_method_id",
        "aft_info"
    )

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Also used for payment_method_id, since both fields are plain strings; that key has no
     * adapter of its own.
     */
    private val descriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Themes is generic, so Types.newParameterizedType builds Themes<String> to get an adapter for
     * exactly that parameterization.
     */
    private val logoAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(
            Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(),
            "logo"
        )

    private val aftInfoAdapter: JsonAdapter<AftInfo> =
        moshi.adapter(AftInfo::class.java, emptySet(), "aftInfo")

    override fun fromJson(reader: JsonReader): CreditLimitPaymentMethodResponse {
        var title: String? = null
        var description: String? = null
        var logo: Themes<String>? = null
        var paymentMethodId: String? = null
        var aftInfo: AftInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    // No null check here, because description is nullable in the data class; a
                    // JSON null or a missing key just leaves it null.
                    description = descriptionAdapter.fromJson(reader)
                }
                2 -> {
                    logo = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                }
                3 -> {
                    // payment_method_id is read through the description adapter, which handles any
                    // string value.
                    paymentMethodId = descriptionAdapter.fromJson(reader)
                }
                4 -> {
                    aftInfo = aftInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only title and logo gives null description, paymentMethodId and
        // aftInfo; dropping title throws a missing-property error.
        return CreditLimitPaymentMethodResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            paymentMethodId = paymentMethodId,
            aftInfo = aftInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditLimitPaymentMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("payment_method_id")
        descriptionAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("aft_info")
        aftInfoAdapter.toJson(writer, value_.aftInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditLimitPaymentMethodResponse)"
}
