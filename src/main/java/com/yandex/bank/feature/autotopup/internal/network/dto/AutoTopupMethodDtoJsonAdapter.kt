/*
 * Moshi adapter that converts AutoTopupMethodDto to and from a JSON object, delegating each value
 * to adapters from the given Moshi. fromJson reads keys in any order into nullable locals,
 * skipping unknown ones. It builds the DTO after endObject and fails if title or info is absent or
 * null. toJson writes all five keys in a fixed order, and the String-typed optional fields share
 * one delegate.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AutoTopupMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AutoTopupMethodDto>() {
    /**
     * Index positions 0 to 4 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "logo", "info", "legal_text")
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val subtitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")
    /**
     * A parameterized Themes<String> type is built so Moshi resolves the adapter for the generic
     * wrapper with its String argument.
     */
    private val logoAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(
            Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(),
            "logo",
        )
    private val infoAdapter: JsonAdapter<PaymentMethodInfoDto> =
        moshi.adapter(PaymentMethodInfoDto::class.java, emptySet(), "info")
    override fun fromJson(reader: JsonReader): AutoTopupMethodDto {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var logo: Themes<String>? = null
        // info is required, so it is checked for explicit null in its branch and for absence after
        // the loop.
        var info: PaymentMethodInfoDto? = null
        var legalText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // An explicit JSON null for title throws unexpectedNull at once; a missing
                    // title is caught only by missingProperty after endObject.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> subtitle = subtitleAdapter.fromJson(reader)
                // logo has no null check, so null or absent both give a null logo.
                2 -> logo = logoAdapter.fromJson(reader)
                3 -> {
                    info = infoAdapter.fromJson(reader)
                    if (info == null) {
                        throw Util.unexpectedNull("info", "info", reader)
                    }
                }
                // legal_text is read with subtitleAdapter because both are String-valued, so any
                // change to that adapter affects both keys.
                4 -> legalText = subtitleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Construction runs after the whole object is consumed, and missingProperty fires here for
        // a required key that never appeared.
        return AutoTopupMethodDto(
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            logo = logo,
            info = info
                ?: throw Util.missingProperty("info", "info", reader),
            legalText = legalText,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AutoTopupMethodDto?,
    ) {
        // A null DTO is rejected here; wrap the adapter in nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("info")
        infoAdapter.toJson(writer, value_.info)
        writer.name("legal_text")
        // The same shared String adapter writes legalText, mirroring how it is read.
        subtitleAdapter.toJson(writer, value_.legalText)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for "AutoTopupMethodDto", 1 for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AutoTopupMethodDto").append(')')
        }
    }
}
