/*
 * Reads and writes BindingPaymentInstructionsV3Dto as a JSON object, using nested adapters from
 * the given Moshi instance for the full-screen introduction and for the confirm instruction.
 * fromJson gathers both keys into local slots in one pass and builds the DTO after the object
 * closes. Only confirm_instruction is required, and its absence or a JSON null fails.
 * introduction_screen may be missing, and then it stays null. toJson always emits both keys in the
 * same order.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.stories.dto.FullScreenDto

internal class BindingPaymentInstructionsV3DtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindingPaymentInstructionsV3Dto>() {
    /**
     * Indices 0 and 1 of this list select the matching branches of the when in fromJson, so the
     * order must not change independently.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("introduction_screen",
        "confirm_instruction")

    private val introductionScreenAdapter: JsonAdapter<FullScreenDto?> =
            moshi.adapter(FullScreenDto::class.java, emptySet(), "introductionScreen")

    private val confirmInstructionAdapter: JsonAdapter<BindingPaymentConfirmInstructionDto> =
            moshi.adapter(BindingPaymentConfirmInstructionDto::class.java, emptySet(),
            "confirmInstruction")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"BindingPaymentInstructionsV3Dto"})"

    override fun fromJson(reader: JsonReader): BindingPaymentInstructionsV3Dto {
        var introductionScreen: FullScreenDto? = null
        var confirmInstruction: BindingPaymentConfirmInstructionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check here. Whatever the nested adapter returns, null included,
                // is kept, which matches the nullable property.
                0 -> introductionScreen = this.introductionScreenAdapter.fromJson(reader)
                1 -> confirmInstruction = this.confirmInstructionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("confirmInstruction", "confirm_instruction",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If introduction_screen never appeared, its slot is still null and the DTO is built with
        // null rather than failing.
        return BindingPaymentInstructionsV3Dto(
                introductionScreen = introductionScreen,
                confirmInstruction = confirmInstruction ?:
                        throw Util.missingProperty("confirmInstruction", "confirm_instruction",
                        reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: BindingPaymentInstructionsV3Dto?) {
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
