/*
 * Converts SingleCardSettingResponse to and from a JSON object with the keys "image" and
 * "setting", delegating each value to an adapter fetched from Moshi once at construction. fromJson
 * gathers both values in one pass over the keys and builds the response only after the object is
 * closed, while toJson writes the two keys in fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import com.yandex.bank.feature.settings.api.data.SettingDto

class SingleCardSettingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleCardSettingResponse>() {
    /**
     * The order here fixes what selectName returns: 0 for "image", 1 for "setting", -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "setting")

    /**
     * The parameterized type makes Moshi supply an adapter for ThemedParameter of String rather
     * than for a raw ThemedParameter.
     */
    private val themedParameterAdapter: JsonAdapter<ThemedParameter<String>> = moshi.adapter(
        Types.newParameterizedType(
            ThemedParameter::class.java,
            String::class.java
        ),
        emptySet(),
        "image"
    )

    private val settingDtoAdapter: JsonAdapter<SettingDto> = moshi.adapter(SettingDto::class.java,
        emptySet(), "setting")

    override fun fromJson(reader: JsonReader): SingleCardSettingResponse {
        var image: ThemedParameter<String>? = null
        var setting: SettingDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once instead of leaving the field unset.
            when (reader.selectName(options)) {
                0 -> image = themedParameterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> setting = settingDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("setting", "setting", reader)
                -1 -> {
                    // Unknown keys are consumed with their values so the loop stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so an object holding only "image"
        // fails here with a missing "setting".
        return SingleCardSettingResponse(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            setting = setting ?: throw Util.missingProperty("setting", "setting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleCardSettingResponse?) {
        // Null is refused; callers that need nullable output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        themedParameterAdapter.toJson(writer, value.image)
        writer.name("setting")
        settingDtoAdapter.toJson(writer, value.setting)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SingleCardSettingResponse" + ")"
    }
}
