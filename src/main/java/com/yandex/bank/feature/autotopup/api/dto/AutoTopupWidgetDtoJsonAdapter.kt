/*
 * Reads and writes AutoTopupWidgetDto as a JSON object, handing each property to an adapter taken
 * from the Moshi instance at construction. fromJson walks the keys in any order and matches each
 * one against a prebuilt option table. A repeated key keeps its last value, and the DTO is built
 * only after the object closes. toJson writes the six names in a fixed order through the same
 * delegate adapters. Whether null values appear in the output depends on the writer's null
 * setting.
 */
package com.yandex.bank.feature.autotopup.api.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto.ButtonState
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto.Payload
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto.SwitchState

internal class `AutoTopupWidgetDtoJsonAdapter`(moshi: Moshi) : JsonAdapter<AutoTopupWidgetDto>() {
    /**
     * The position of each name here is the number fromJson matches on, title 0 through themes 5,
     * so reordering this list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "payload", "switch", "button", "themes")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
            "title")

    /**
     * Same String type as titleAdapter but declared nullable, because description may be null or
     * absent.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "description")

    private val payloadAdapter: JsonAdapter<Payload?> = moshi.adapter(Payload::class.java,
            kotlin.collections.emptySet(), "payload")

    private val switchStateAdapter: JsonAdapter<SwitchState?> =
            moshi.adapter(SwitchState::class.java, kotlin.collections.emptySet(), "switchState")

    private val buttonStateAdapter: JsonAdapter<ButtonState?> =
            moshi.adapter(ButtonState::class.java, kotlin.collections.emptySet(), "buttonState")

    private val themesAdapter: JsonAdapter<Themes<TopupWidgetTheme>?> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, TopupWidgetTheme::class.java),
            kotlin.collections.emptySet(), "themes")

    public override fun fromJson(reader: JsonReader): AutoTopupWidgetDto {
        var title: String? = null
        var description: String? = null
        var payload: Payload? = null
        var switchState: SwitchState? = null
        var buttonState: ButtonState? = null
        var themes: Themes<TopupWidgetTheme>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for title fails here at once, naming the key, instead of waiting for
                // the missing-property check at the end.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                // Nullable fields take both JSON null and absence, and the local stays null in
                // either case.
                1 -> description = descriptionAdapter.fromJson(reader)
                2 -> payload = payloadAdapter.fromJson(reader)
                3 -> switchState = switchStateAdapter.fromJson(reader)
                4 -> buttonState = buttonStateAdapter.fromJson(reader)
                5 -> themes = themesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, so unknown
                    // entries such as {"extra": {...}} are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only title is checked for presence; an input like {"payload": {}} without title throws a
        // missing-property error naming title.
        return AutoTopupWidgetDto(
                title = title ?: throw Util.missingProperty("title", "title", reader), 
                description = description,
                payload = payload,
                switchState = switchState,
                buttonState = buttonState,
                themes = themes
                )
    }

    public override fun toJson(writer: JsonWriter, value_: AutoTopupWidgetDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.name("switch")
        switchStateAdapter.toJson(writer, value_.switchState)
        writer.name("button")
        buttonStateAdapter.toJson(writer, value_.buttonState)
        writer.name("themes")
        themesAdapter.toJson(writer, value_.themes)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AutoTopupWidgetDto").append(')')
    }
}
