/*
 * Converts a card settings section between a JSON object with "title" and "settings" keys and
 * SingleCardDetailsSettingsSectionResponse. Both sub-adapters come from the Moshi instance once,
 * at construction. Reading walks the object's keys against a prebuilt options table and builds the
 * result only after the loop, once both fields were seen non-null. Writing always emits title then
 * settings.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SingleCardDetailsSettingsSectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleCardDetailsSettingsSectionResponse>() {
    /**
     * selectName returns positions in this table: 0 for "title", 1 for "settings", -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "settings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val settingsAdapter: JsonAdapter<List<SingleCardSettingResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SingleCardSettingResponse::class.java), emptySet(),
            "settings")

    override fun fromJson(reader: JsonReader): SingleCardDetailsSettingsSectionResponse {
        var title: String? = null
        var settings: List<SingleCardSettingResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // This rejects an explicit JSON null; a key that is absent altogether is caught
                // after endObject instead.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "settings", "settings", reader)
            }
        }
        reader.endObject()
        // A field still null here means its key never appeared, so {"title":"x"} fails with a
        // missing "settings" error.
        return SingleCardDetailsSettingsSectionResponse(title ?: throw Util.missingProperty("title", "title", reader),
            settings ?: throw Util.missingProperty("settings", "settings", reader))
    }

    override fun toJson(writer: JsonWriter, value: SingleCardDetailsSettingsSectionResponse?) {
        if (value == null) {
            // Only a non-null section can be written; a null-tolerant adapter must come from
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("settings")
        settingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("SingleCardDetailsSettingsSectionResponse").append(')')
    }
}
