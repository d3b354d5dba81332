/*
 * Converts between JSON and AutoTopupSuccessResultDto with Moshi. fromJson collects six keys into
 * nullable locals, checks the three required ones and builds the DTO, while toJson writes all six
 * back in options order. Delegate adapters are obtained once from the Moshi instance at
 * construction and reused on every call. The position of a name in options decides which when
 * branch handles it, so the list and the branches must change together.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AutoTopupSuccessResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoTopupSuccessResultDto>() {
    /**
     * selectName returns the index in this list, so "ok_button" yields 4, which fromJson assigns
     * to firstButton.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "autotopup_id", "title", "description", "logo", "ok_button", "second_button"
    )

    /**
     * This String adapter reads and writes both autotopup_id and title.
     */
    private val autoTopupIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "autoTopupId")
    private val descriptionAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "description"
    )
    private val logoAdapter = moshi.adapter<Themes<String>?>(
        Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "logo"
    )
    private val firstButtonAdapter = moshi.adapter<ActionButtonDto>(
        ActionButtonDto::class.java, emptySet(), "firstButton"
    )
    private val secondButtonAdapter = moshi.adapter<ActionButtonDto?>(
        ActionButtonDto::class.java, emptySet(), "secondButton"
    )

    /**
     * The required keys autotopup_id, title and ok_button throw unexpectedNull when their value is
     * null and missingProperty when they are absent. description, logo and second_button accept
     * either null or absence. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AutoTopupSuccessResultDto {
        var autoTopupId: String? = null
        var title: String? = null
        var description: String? = null
        var logo: Themes<String>? = null
        var firstButton: ActionButtonDto? = null
        var secondButton: ActionButtonDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    autoTopupId = autoTopupIdAdapter.fromJson(reader)
                    if (autoTopupId == null) throw Util.unexpectedNull("autoTopupId", "autotopup_id", reader)
                }
                1 -> {
                    // title is read with the autotopup_id adapter; only the names in the error
                    // message differ.
                    title = autoTopupIdAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> logo = logoAdapter.fromJson(reader)
                4 -> {
                    firstButton = firstButtonAdapter.fromJson(reader)
                    if (firstButton == null) throw Util.unexpectedNull("firstButton", "ok_button", reader)
                }
                5 -> secondButton = secondButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip both its name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"autotopup_id":"a","title":"t"} reads without error in the loop but fails here
        // at the ok_button check.
        if (autoTopupId == null) throw Util.missingProperty("autoTopupId", "autotopup_id", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (firstButton == null) throw Util.missingProperty("firstButton", "ok_button", reader)

        // The three checks above smart-cast the required locals to non-null.
        return AutoTopupSuccessResultDto(
            autoTopupId, title, description, logo, firstButton, secondButton
        )
    }

    /**
     * Writes all six keys in options order, using the same adapters as fromJson. A null value
     * throws instead, so nullable output needs a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: AutoTopupSuccessResultDto?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("autotopup_id")
        autoTopupIdAdapter.toJson(writer, value.autoTopupId)
        writer.name("title")
        autoTopupIdAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("ok_button")
        firstButtonAdapter.toJson(writer, value.firstButton)
        writer.name("second_button")
        secondButtonAdapter.toJson(writer, value.secondButton)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AutoTopupSuccessResultDto)"
}
