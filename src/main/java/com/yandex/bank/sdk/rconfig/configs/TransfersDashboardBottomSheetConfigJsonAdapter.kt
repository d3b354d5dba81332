package com.yandex.bank.sdk.rconfig.configs

import PG.S_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.sdk.rconfig.model.ThemedImage

/**
 * No key is required. Absent keys and JSON nulls both leave the field null, and no presence check
 * throws.
 */
internal class TransfersDashboardBottomSheetConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransfersDashboardBottomSheetConfig>() {

    private val options = JsonReader.Options.of("image", "title", "description", "button_text")

    private val imageAdapter: JsonAdapter<ThemedImage?> = moshi.adapter(
        ThemedImage::class.java, S_2.e(), "image",
    )

    /**
     * This single nullable string adapter reads and writes title, description and button_text.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, S_2.e(), "title",
    )

    override fun fromJson(reader: JsonReader): TransfersDashboardBottomSheetConfig {
        reader.c()

        var image: ThemedImage? = null
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null

        while (reader.hasNext()) {
            when (reader.w(options)) {
                -1 -> {
                    reader.A()
                    reader.p0()
                }

                // A repeated key overwrites the earlier value.
                0 -> image = imageAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> buttonText = stringAdapter.fromJson(reader)
            }
        }
        reader.e()

        return TransfersDashboardBottomSheetConfig(
            image = image,
            title = title,
            description = description,
            buttonText = buttonText,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransfersDashboardBottomSheetConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in this fixed order, whether or not the field is null.
        writer.d()
        writer.r("image")
        imageAdapter.toJson(writer, value_.image)
        writer.r("title")
        stringAdapter.toJson(writer, value_.title)
        writer.r("description")
        stringAdapter.toJson(writer, value_.description)
        writer.r("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.i()
    }

    /**
     * 57 = 21 for "GeneratedJsonAdapter(" + 35 for "TransfersDashboardBottomSheetConfig" + 1 for
     * ")".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TransfersDashboardBottomSheetConfig").append(')')
    }
}
