/*
 * Maps Me2MeDebitAutoPullScreenData to and from JSON with three required keys: agreement,
 * initial_content and success_content. fromJson matches each name against the options table by
 * index (0, 1 or 2) and stores the value in a nullable local, skipping unknown keys. It then
 * checks that all three were seen once the object closes. toJson always writes the keys in that
 * fixed order, delegating the nested objects to adapters resolved from the supplied Moshi.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay.AgreementSheetItemDto

internal class Me2MeDebitAutoPullScreenDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Me2MeDebitAutoPullScreenData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement", "initial_content", "success_content")
    private val agreementAdapter: JsonAdapter<AgreementSheetItemDto> = moshi.adapter(AgreementSheetItemDto::class.java,
        emptySet(), "agreement")
    /**
     * One adapter serves both initial_content and success_content because the two share a type.
     * The "initialContent" name passed to Moshi only labels the lookup.
     */
    private val pageContentAdapter: JsonAdapter<Me2MeDebitAutoPullPageContent> =
        moshi.adapter(Me2MeDebitAutoPullPageContent::class.java, emptySet(), "initialContent")

    override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullScreenData {
        reader.beginObject()
        var agreement: AgreementSheetItemDto? = null
        var initialContent: Me2MeDebitAutoPullPageContent? = null
        var successContent: Me2MeDebitAutoPullPageContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch turns an explicit JSON null into unexpectedNull, reporting both the
                // Kotlin property name and the JSON key.
                0 -> agreement = agreementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreement",
                    "agreement", reader)
                1 -> initialContent = pageContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialContent",
                    "initial_content", reader)
                2 -> successContent = pageContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successContent",
                    "success_content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each of the three values is checked in declaration order, so a body missing both
        // agreement and success_content reports agreement first.
        return Me2MeDebitAutoPullScreenData(
            agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
            initialContent = initialContent ?: throw Util.missingProperty("initialContent", "initial_content", reader),
            successContent = successContent ?: throw Util.missingProperty("successContent", "success_content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Me2MeDebitAutoPullScreenData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("agreement")
        agreementAdapter.toJson(writer, value.agreement)
        writer.name("initial_content")
        pageContentAdapter.toJson(writer, value.initialContent)
        writer.name("success_content")
        pageContentAdapter.toJson(writer, value.successContent)
        writer.endObject()
    }

    /**
     * 50 = 21 for the prefix + 28 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("Me2MeDebitAutoPullScreenData")
        append(')')
    }
}
