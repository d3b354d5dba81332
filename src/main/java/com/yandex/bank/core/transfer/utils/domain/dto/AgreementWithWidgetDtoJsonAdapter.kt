/*
 * Reads and writes AgreementWithWidgetDto as a JSON object, with one adapter per distinct value
 * type reused across fields. fromJson collects each recognised key into a local variable and skips
 * unknown keys. After endObject it checks the three required fields and builds the object. toJson
 * emits all nine keys in declaration order, and the options table must stay aligned with the
 * numbered branches in fromJson.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AgreementWithWidgetDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreementWithWidgetDto>() {
    /**
     * This non-null String adapter is reused for id, title and description.
     */
    private val agreementIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")
    private val imageAdapter: JsonAdapter<AgreementImageDto?> =
        moshi.adapter(AgreementImageDto::class.java, emptySet(), "image")
    /**
     * This nullable String adapter is shared by tooltip, tooltip_action and tooltip_action_text.
     */
    private val tooltipAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tooltip")
    private val tooltipActionImageAdapter: JsonAdapter<Themes<String>?> =
        (moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(),
            "tooltipActionImage"
        ))
    private val widgetAdapter: JsonAdapter<UnconditionalLimitWidgetDto> =
        (moshi.adapter(UnconditionalLimitWidgetDto::class.java, emptySet(), "widget"))

    /**
     * Position in this list is the index selectName returns; for example, tooltip_action_image is
     * 7 and is handled by branch 7.
     */
    private val options: Options = Options.of(
        "id",
        "title",
        "description",
        "image",
        "tooltip",
        "tooltip_action",
        "tooltip_action_text",
        "tooltip_action_image",
        "widget"
    )

    override fun fromJson(reader: JsonReader): AgreementWithWidgetDto {
        var agreementId: String? = null
        var title: String? = null
        var description: String? = null
        var image: AgreementImageDto? = null
        var tooltip: String? = null
        var tooltipAction: String? = null
        var tooltipActionText: String? = null
        var tooltipActionImage: Themes<String>? = null
        var widget: UnconditionalLimitWidgetDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key. An absent key instead fails
                // only after the object is read, with missingProperty.
                0 -> {
                    // 'id' was null.
                    agreementId = (agreementIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agreementId", "id", reader))
                }
                1 -> {
                    // 'title' was null.
                    title = (agreementIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader))
                }
                2 -> {
                    // 'description' was null.
                    description = (agreementIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader))
                }
                // Optional fields take whatever the adapter returns, and a repeated key keeps the
                // last value read.
                3 -> image = imageAdapter.fromJson(reader)
                4 -> tooltip = tooltipAdapter.fromJson(reader)
                5 -> tooltipAction = tooltipAdapter.fromJson(reader)
                6 -> tooltipActionText = tooltipAdapter.fromJson(reader)
                7 -> tooltipActionImage = tooltipActionImageAdapter.fromJson(reader)
                8 -> widget = widgetAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only once the whole object has been consumed. For example,
        // {"title":"a","description":"b"} reads to the end and then throws missingProperty for
        // agreementId/id.
        return AgreementWithWidgetDto(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            image = image,
            tooltip = tooltip,
            tooltipAction = tooltipAction,
            tooltipActionText = tooltipActionText,
            tooltipActionImage = tooltipActionImage,
            widget = widget
        )
    }

    override fun toJson(writer: JsonWriter, value: AgreementWithWidgetDto?) {
        // A null top-level value is rejected here; writing null needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // All nine keys are written in a fixed order on every call, including optional fields that
        // are null.
        writer.name("id")
        agreementIdAdapter.toJson(writer, value.agreementId)

        writer.name("title")
        agreementIdAdapter.toJson(writer, value.title)

        writer.name("description")
        agreementIdAdapter.toJson(writer, value.description)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("tooltip")
        tooltipAdapter.toJson(writer, value.tooltip)

        writer.name("tooltip_action")
        tooltipAdapter.toJson(writer, value.tooltipAction)

        writer.name("tooltip_action_text")
        tooltipAdapter.toJson(writer, value.tooltipActionText)

        writer.name("tooltip_action_image")
        tooltipActionImageAdapter.toJson(writer, value.tooltipActionImage)

        writer.name("widget")
        widgetAdapter.toJson(writer, value.widget)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44).apply {
            append("GeneratedJsonAdapter(")
            append("AgreementWithWidgetDto")
            append(")")
        }.toString()
    }
}
