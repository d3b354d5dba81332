/*
 * Converts between JSON objects and AgreementInfoDto using Moshi's streaming reader and writer.
 * Each property gets a delegate adapter, obtained once from the Moshi instance when this adapter
 * is built. fromJson matches keys against a fixed options table and collects values into local
 * variables. It builds the DTO only after the object closes, so required properties are checked at
 * the end. toJson writes all eight keys in that same fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AgreementInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementInfoDto>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on
     * those positions, so inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "id",
            "title",
            "description",
            "agreement_sheet_description",
            "image",
            "buttons",
            "prerequisite",
            "suggests"
        )
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Moshi's built-in String adapter returns null for a JSON null, which is why results from this
     * non-null adapter are still null-checked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableThemesOfStringAdapter =
        moshi.adapter<Themes<String>?>(
            Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(),
            "themedImage"
        )

    private val listOfTransferButtonDtoAdapter =
        moshi.adapter<List<TransferButtonDto>>(
            Types.newParameterizedType(List::class.java, TransferButtonDto::class.java),
            emptySet(),
            "buttons"
        )

    private val agreementPrerequisiteDtoNullableAdapter =
        moshi.adapter<AgreementPrerequisiteDto?>(AgreementPrerequisiteDto::class.java, emptySet(), "prerequisite")

    private val nullableListOfSuggestDtoAdapter =
        moshi.adapter<List<SuggestDto>?>(
            Types.newParameterizedType(List::class.java, SuggestDto::class.java),
            emptySet(),
            "suggests"
        )

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): AgreementInfoDto {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var agreementSheetDescription: String? = null
        var themedImage: Themes<String>? = null
        var buttons: List<TransferButtonDto>? = null
        var prerequisite: AgreementPrerequisiteDto? = null
        var suggests: List<SuggestDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returning -1 leaves the name unconsumed, so both the name and its
                    // value must be skipped before the next hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here fails at once with unexpectedNull, which names the property and
                // the reader path. An absent key is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // For nullable properties, JSON null and an absent key both leave the local
                // variable null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> agreementSheetDescription = nullableStringAdapter.fromJson(reader)
                4 -> themedImage = nullableThemesOfStringAdapter.fromJson(reader)
                5 -> buttons =
                    listOfTransferButtonDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buttons", "buttons", reader)

                6 -> prerequisite = agreementPrerequisiteDtoNullableAdapter.fromJson(reader)
                7 -> suggests = nullableListOfSuggestDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":"a","title":"t"} gets through the loop but throws missingProperty for
        // buttons here. {"id":"a","title":"t","buttons":[]} succeeds, with every other property
        // null.
        return AgreementInfoDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            agreementSheetDescription = agreementSheetDescription,
            themedImage = themedImage,
            buttons = buttons ?: throw Util.missingProperty("buttons", "buttons", reader),
            prerequisite = prerequisite,
            suggests = suggests
        )
    }

    override fun toJson(writer: JsonWriter, value: AgreementInfoDto?) {
        // This adapter cannot encode a null value itself. Wrapping it with nullSafe handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null nullable properties still go through their adapters, so whether their keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("agreement_sheet_description")
        nullableStringAdapter.toJson(writer, value.agreementSheetDescription)
        writer.name("image")
        nullableThemesOfStringAdapter.toJson(writer, value.themedImage)
        writer.name("buttons")
        listOfTransferButtonDtoAdapter.toJson(writer, value.buttons)
        writer.name("prerequisite")
        agreementPrerequisiteDtoNullableAdapter.toJson(writer, value.prerequisite)
        writer.name("suggests")
        nullableListOfSuggestDtoAdapter.toJson(writer, value.suggests)
        writer.endObject()
    }

    /**
     * This is the text shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AgreementInfoDto)"
}
