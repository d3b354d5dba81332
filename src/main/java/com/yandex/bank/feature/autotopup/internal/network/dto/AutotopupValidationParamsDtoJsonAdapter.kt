/*
 * Serialises the validation parameters, pairing the JSON key "status" with autotopupStatus and
 * "params" with autotopupParams. Both nested values go through adapters looked up from Moshi once,
 * at construction, and reused on every call. Reading is a single pass that accepts any key order
 * and skips unknown keys. Both fields are required, so the object is built only after each has
 * been seen with a non-null value.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AutotopupValidationParamsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutotopupValidationParamsDto>() {

    /**
     * The position of each name here is the number selectName returns for it, and the when
     * branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "params")

    private val autotopupStatusAdapter: JsonAdapter<AutoTopupSwitchStatusRequestDto> =
        moshi.adapter(AutoTopupSwitchStatusRequestDto::class.java, emptySet(), "autotopupStatus")

    private val autotopupParamsAdapter: JsonAdapter<DraftAutoTopupParamsDto> =
        moshi.adapter(DraftAutoTopupParamsDto::class.java, emptySet(), "autotopupParams")

    override fun fromJson(reader: JsonReader): AutotopupValidationParamsDto {
        var autotopupStatus: AutoTopupSwitchStatusRequestDto? = null
        var autotopupParams: DraftAutoTopupParamsDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors report both the Kotlin property and the JSON key, because the two
                    // names differ.
                    autotopupStatus = autotopupStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "autotopupStatus",
                            "status",
                            reader
                        )
                }

                1 -> {
                    autotopupParams = autotopupParamsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "autotopupParams",
                            "params",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()

        // For example, {"status":{...}} alone gets through the loop but throws missingProperty for
        // params here.
        return AutotopupValidationParamsDto(
            autotopupStatus = autotopupStatus
                ?: throw Util.missingProperty("autotopupStatus", "status", reader),
            autotopupParams = autotopupParams
                ?: throw Util.missingProperty("autotopupParams", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutotopupValidationParamsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        // Keys are written in the same order as the options list, using the JSON names rather than
        // the property names.
        autotopupStatusAdapter.toJson(writer, value_.autotopupStatus)
        writer.name("params")
        autotopupParamsAdapter.toJson(writer, value_.autotopupParams)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("AutotopupValidationParamsDto")
            append(')')
        }
    }
}
