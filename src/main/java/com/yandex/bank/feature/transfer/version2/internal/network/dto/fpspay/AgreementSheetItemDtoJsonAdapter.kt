/*
 * Maps agreement sheet items between JSON and AgreementSheetItemDto. One shared String adapter
 * serves id, title and description, and a separate adapter handles the optional image. fromJson
 * collects fields into local nullable slots while scanning keys in any order. It then rejects the
 * item if a required string never arrived. toJson writes all four keys, including image when that
 * value is null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.fpspay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.transfer.utils.domain.dto.AgreementImageDto

internal class AgreementSheetItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementSheetItemDto>() {
    /**
     * The index order here fixes the branch numbers below: 0 is id, 1 is title, 2 is description
     * and 3 is image.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "description", "image")

    /**
     * Reused for all three required strings, even though the field name given is agreementId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "agreementId"
    )

    private val imageAdapter: JsonAdapter<AgreementImageDto?> =
        moshi.adapter<AgreementImageDto?>(
            AgreementImageDto::class.java, emptySet(), "image"
        )

    override fun fromJson(reader: JsonReader): AgreementSheetItemDto {
        reader.beginObject()
        var idD: String? = null
        var titleD: String? = null
        var descriptionD: String? = null
        // There is no D suffix and no null check for image, so a missing key and an explicit null
        // both leave image null.
        var image: AgreementImageDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idD = stringAdapter.fromJson(reader)
                    // A present but null id throws at once; repeated id keys simply overwrite each
                    // other, and the last one wins.
                    if (idD == null) {
                        throw Util.unexpectedNull(
                            "agreementId", "id",
                            reader
                        )
                    }
                }
                1 -> {
                    titleD = stringAdapter.fromJson(reader)
                    if (titleD == null) {
                        throw Util.unexpectedNull(
                            "title", "title",
                            reader
                        )
                    }
                }
                2 -> {
                    descriptionD = stringAdapter.fromJson(reader)
                    if (descriptionD == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description", reader
                        )
                    }
                }
                3 -> image = imageAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the four options are consumed and ignored; in
                    // {"id":"a","extra":1}, for example, extra is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run after endObject in the order id, title, description. An item
        // lacking both title and description therefore reports title first.
        if (idD == null) {
            throw Util.missingProperty("agreementId", "id", reader)
        }
        if (titleD == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (descriptionD == null) {
            throw Util.missingProperty(
                "description",
                "description", reader
            )
        }
        return AgreementSheetItemDto(
            agreementId = idD,
            title = titleD,
            description = descriptionD,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: AgreementSheetItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * 43 = 21 for GeneratedJsonAdapter( + 21 for AgreementSheetItemDto + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AgreementSheetItemDto")
            append(')')
        }
}
