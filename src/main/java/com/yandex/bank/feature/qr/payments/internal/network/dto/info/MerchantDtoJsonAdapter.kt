/*
 * Converts MerchantDto to and from JSON by looking up each key's index in the options table and
 * storing the value in the matching local. title and logo are required: a JSON null throws
 * unexpectedNull inside the loop, and an absent key throws missingProperty when the object is
 * built. description and themed_logo are optional and may end up null. toJson writes all four keys
 * in declaration order.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class MerchantDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantDto>() {

    /**
     * Indices 0 to 3 map to the when branches in fromJson; for example, "logo" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "logo",
        "themed_logo",
    )

    /**
     * Reads and writes both title and logo.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    private val descriptionAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * Built from a parameterized type so that the String type argument of Themes is kept.
     */
    private val themedLogoAdapter = moshi.adapter<Themes<String>>(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        "themedLogo",
    )

    override fun fromJson(reader: JsonReader): MerchantDto? {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var logo: String? = null
        var themedLogo: Themes<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // A null value is accepted here, and a missing key also leaves description null.
                1 -> description = descriptionAdapter.fromJson(reader)
                2 -> logo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                3 -> themedLogo = themedLogoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object has been read, so the order of
        // keys in the input does not matter.
        reader.endObject()
        return MerchantDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            themedLogo = themedLogo,
        )
    }

    /**
     * Null input throws NullPointerException instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MerchantDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("themed_logo")
        themedLogoAdapter.toJson(writer, value_.themedLogo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MerchantDto)"
    }
}
