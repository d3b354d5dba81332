/*
 * Reads and writes SelfTopupPayloadDto as a JSON object with four snake_case keys. fromJson
 * collects each value into a local variable while scanning keys, then builds the DTO after
 * endObject. It fails for any required field that was null or absent; only description may be null
 * or missing. toJson writes the four keys in a fixed order. The adapters are obtained from Moshi
 * once, at construction.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class SelfTopupPayloadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SelfTopupPayloadDto>() {
    /**
     * Each key's position sets the index from selectName, from 0 for "source_agreement_id" to 3
     * for "image".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "source_agreement_id",
        "title",
        "description",
        "image"
    )
    /**
     * This String adapter also reads and writes title.
     */
    private val sourceAgreementIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceAgreementId")
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Themes<String> is generic, so the parameterized type is built explicitly for Moshi to find
     * the matching adapter.
     */
    private val themedImageAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "themedImage")

    @Suppress("DEPRECATION") 
    override fun fromJson(reader: JsonReader): SelfTopupPayloadDto {
        reader.beginObject()
        var sourceAgreementId: String? = null
        var title: String? = null
        var description: String? = null
        var themedImage: Themes<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sourceAgreementId = sourceAgreementIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceAgreementId", "source_agreement_id", reader)
                // title shares the String adapter used in branch 0, and a JSON null here throws
                // unexpectedNull.
                1 -> title = sourceAgreementIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> themedImage = themedImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themedImage", "image", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped. Unknown keys are therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // description stays null if its key was missing or null. The other three fields throw
        // missingProperty when absent.
        return SelfTopupPayloadDto(
            sourceAgreementId = sourceAgreementId ?: throw Util.missingProperty("sourceAgreementId", "source_agreement_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            themedImage = themedImage ?: throw Util.missingProperty("themedImage", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelfTopupPayloadDto?) {
        if (value == null) {
            // Null is not written. Wrap the adapter with nullSafe() to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source_agreement_id")
        sourceAgreementIdAdapter.toJson(writer, value.sourceAgreementId)
        writer.name("title")
        sourceAgreementIdAdapter.toJson(writer, value.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("image")
        themedImageAdapter.toJson(writer, value.themedImage)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("SelfTopupPayloadDto")
        append(')')
    }
}
