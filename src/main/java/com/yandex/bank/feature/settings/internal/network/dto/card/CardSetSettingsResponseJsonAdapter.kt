/*
 * Converts CardSetSettingsResponse to and from JSON by hand with Moshi. The constructor resolves
 * one qualified list adapter for SettingDto. fromJson loops over the object's keys, passes the
 * settings value to that adapter, skips anything else, and throws if settings was absent or null.
 * toJson writes the single settings field.
 */
package com.yandex.bank.feature.settings.internal.network.dto.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements
import com.yandex.bank.feature.settings.api.data.SettingDto

class CardSetSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardSetSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    /**
     * Built once per adapter instance and shared by both directions, so reading and writing use
     * the same qualified list handling.
     */
    private val listOfSettingDtoAdapter: JsonAdapter<List<SettingDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SettingDto::class.java),
        setOf(SkipFailingElements()), "settings"
    )

    /**
     * 45 is 21 for the prefix, plus 23 for CardSetSettingsResponse, plus 1 for the bracket.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CardSetSettingsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CardSetSettingsResponse {
        var settings: List<SettingDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settings = listOfSettingDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardSetSettingsResponse(
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardSetSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("settings")
        listOfSettingDtoAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
