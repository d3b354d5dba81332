/*
 * Reads and writes TransfersDashboardBottomSheetConfig as a JSON object with four optional keys.
 * fromJson makes no presence or null checks: a missing key and an explicit null both leave the
 * field null, and unknown keys are skipped. One string adapter serves title, description and
 * button_text, and toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.sdk.rconfig.model.ThemedImage

internal class TransfersDashboardBottomSheetConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransfersDashboardBottomSheetConfig>() {

    private val options = JsonReader.Options.of("image", "title", "description", "button_text")

    private val imageAdapter: JsonAdapter<ThemedImage?> = moshi.adapter(
        ThemedImage::class.java, emptySet(), "image",
    )

    /**
     * This single instance is shared by title, description and button_text; only the field name
     * label given to Moshi is specific to title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title",
    )

    override fun fromJson(reader: JsonReader): TransfersDashboardBottomSheetConfig {
        reader.beginObject()

        var image: ThemedImage? = null
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Whatever the delegate returns, including null, is stored as is, with no
                // unexpectedNull check.
                0 -> image = imageAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> buttonText = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example, input {"title":"Hi"} yields title "Hi" with image, description and
        // buttonText all null, which toUiModel later replaces with defaults.
        return TransfersDashboardBottomSheetConfig(
            image = image,
            title = title,
            description = description,
            buttonText = buttonText,
        )
    }

    /**
     * Every key is written even when its field is null, and null values are handed to the delegate
     * adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: TransfersDashboardBottomSheetConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TransfersDashboardBottomSheetConfig").append(')')
    }
}
