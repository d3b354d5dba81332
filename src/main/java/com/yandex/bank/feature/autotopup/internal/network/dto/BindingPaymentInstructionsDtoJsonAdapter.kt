/*
 * Converts BindingPaymentInstructionsDto to and from a JSON object with the keys
 * introduction_screen and confirm_instruction. Each nested value is handled by an adapter taken
 * from the Moshi instance at construction. fromJson walks the object's keys once and collects each
 * matched value into a local nullable slot. It builds the DTO only after the object is closed.
 * Both properties are required, so a JSON null or an absent key raises an error instead of
 * producing a partial object. toJson writes both keys in a fixed order and rejects a null DTO.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BindingPaymentInstructionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindingPaymentInstructionsDto>() {
    /**
     * Positions in this list are the indices that selectName returns, so they must stay aligned
     * with the 0 and 1 branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("introduction_screen",
        "confirm_instruction")

    private val introductionScreenAdapter: JsonAdapter<BindingPaymentIntroductionScreenDto> =
            moshi.adapter(BindingPaymentIntroductionScreenDto::class.java, emptySet(),
            "introductionScreen")

    private val confirmInstructionAdapter: JsonAdapter<BindingPaymentConfirmInstructionDto> =
            moshi.adapter(BindingPaymentConfirmInstructionDto::class.java, emptySet(),
            "confirmInstruction")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"BindingPaymentInstructionsDto"})"

    override fun fromJson(reader: JsonReader): BindingPaymentInstructionsDto {
        var introductionScreen: BindingPaymentIntroductionScreenDto? = null
        var confirmInstruction: BindingPaymentConfirmInstructionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> introductionScreen = this.introductionScreenAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("introductionScreen", "introduction_screen",
                        reader)
                1 -> confirmInstruction = this.confirmInstructionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("confirmInstruction", "confirm_instruction",
                        reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // here before its value is discarded. For example, a key "extra" holding a
                    // nested object is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appeared more than once keeps its last value, because each match overwrites
        // the local slot.
        return BindingPaymentInstructionsDto(
                introductionScreen = introductionScreen ?:
                        throw Util.missingProperty("introductionScreen", "introduction_screen",
                        reader),
                confirmInstruction = confirmInstruction ?:
                        throw Util.missingProperty("confirmInstruction", "confirm_instruction",
                        reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: BindingPaymentInstructionsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("introduction_screen")
        this.introductionScreenAdapter.toJson(writer, value_.introductionScreen)
        writer.name("confirm_instruction")
        this.confirmInstructionAdapter.toJson(writer, value_.confirmInstruction)
        writer.endObject()
    }
}
