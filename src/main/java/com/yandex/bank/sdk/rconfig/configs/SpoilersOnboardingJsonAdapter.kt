/*
 * Converts SpoilersOnboarding to and from a JSON object holding one required key, image, whose
 * value is a ThemedParameter of String. The nested value is delegated to an adapter that Moshi
 * resolves for that parameterized type, so its inner shape is decided there and not here. Unknown
 * keys are skipped. Either a missing image or a JSON null for it makes fromJson throw.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

class SpoilersOnboardingJsonAdapter(moshi: Moshi) : JsonAdapter<SpoilersOnboarding>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    /**
     * Types.newParameterizedType keeps the String type argument, which a lookup by the bare
     * ThemedParameter class would lose.
     */
    private val imageAdapter: JsonAdapter<ThemedParameter<String>> =
            moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java),
            emptySet(), "image")

    override fun fromJson(reader: JsonReader): SpoilersOnboarding {
        var image: ThemedParameter<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpoilersOnboarding(
                image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpoilersOnboarding?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * 40 = 21 characters for the prefix + 18 for SpoilersOnboarding + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SpoilersOnboarding").append(')')
    }
}
