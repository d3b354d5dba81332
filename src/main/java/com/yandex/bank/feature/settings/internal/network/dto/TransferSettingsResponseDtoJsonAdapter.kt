/*
 * Reads and writes TransferSettingsResponseDto with Moshi streaming calls. Its single delegate,
 * created once in the constructor, handles the settings list. fromJson walks the object, keeps the
 * last settings value it sees, skips other keys, and then requires that settings was present.
 * toJson rejects a null root and writes the one field.
 */
package com.yandex.bank.feature.settings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.adapters.SkipFailingElements

internal class TransferSettingsResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferSettingsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    /**
     * The SkipFailingElements qualifier makes Moshi pick the adapter registered for that
     * annotation when it decodes the list.
     */
    private val listOfSettingsCategoryDtoAdapter: JsonAdapter<List<SettingsCategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SettingsCategoryDto::class.java
            ),
            setOf(SkipFailingElements()),
            "settings"
        )

    /**
     * 49 is 21 prefix characters, plus 27 for the class name, plus 1 for the closing bracket.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TransferSettingsResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferSettingsResponseDto {
        var settings: List<SettingsCategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull instead of leaving settings unset.
                0 -> settings = listOfSettingsCategoryDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferSettingsResponseDto(
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferSettingsResponseDto?) {
        // This adapter does not accept null, so callers who need nulls must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("settings")
        listOfSettingsCategoryDtoAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
