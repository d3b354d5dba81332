/*
 * Maps NfcBannerBackgroundInfo to and from a JSON object with the fields color and image, both
 * parameterized as Themes<String>. The two adapters are requested for the same type and differ
 * only in nullability. This lets color be required while image may be null or absent. fromJson
 * collects the values in any order and skips unknown names, then builds the object after the
 * closing brace. toJson always writes both names, color first.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class NfcBannerBackgroundInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcBannerBackgroundInfo>() {
    /**
     * The index order here, 0 for color and 1 for image, must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "image")

    private val backgroundColorAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter<Themes<String>>(Types.newParameterizedType(Themes::class.java,
            String::class.java), emptySet(), "backgroundColor")

    /**
     * The declared type is nullable, so a null result for image is kept without a check, unlike
     * for color.
     */
    private val backgroundImageAdapter: JsonAdapter<Themes<String>?> =
            moshi.adapter<Themes<String>?>(Types.newParameterizedType(Themes::class.java,
            String::class.java), emptySet(), "backgroundImage")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NfcBannerBackgroundInfo {
        var backgroundColor: Themes<String>? = null
        var backgroundImage: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for color throws immediately instead of being treated as
                // absent.
                0 -> backgroundColor = backgroundColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "color", reader)
                // A null or absent image simply leaves backgroundImage as null; no error is
                // raised.
                1 -> backgroundImage = backgroundImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only color is checked for presence. For example, {"color": …} alone yields an object
        // whose backgroundImage is null.
        return NfcBannerBackgroundInfo(
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "color", reader),
                backgroundImage = backgroundImage
        )
    }

    override fun toJson(writer: JsonWriter, value_: NfcBannerBackgroundInfo?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("image")
        // backgroundImage may be null here and is passed to the adapter unchanged.
        backgroundImageAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NfcBannerBackgroundInfo"})"
}
