/*
 * Reads and writes an auto-topup toolbar button as a JSON object with a required "image" key
 * holding a themed string and an optional "action" string. Each key is matched against a fixed
 * option table, and its value goes to a child adapter fetched from Moshi once, when the adapter is
 * built. The button object is created only after the whole JSON object has been read.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class AutoTopupToolbarButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoTopupToolbarButton>() {
    /**
     * The order of these names sets the indexes that fromJson branches on: 0 is image and 1 is
     * action.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "action")

    private val imageAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "image")

    private val actionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AutoTopupToolbarButton {
        var image: Themes<String>? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null image fails here at once, while an image that is absent fails later, when
                // the button is built. If a key repeats, the last value wins.
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image", reader)
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key makes selectName return -1, so its name and its value are
                    // both skipped and the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoTopupToolbarButton(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoTopupToolbarButton?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * A capacity of 44 fits the label exactly: 21 characters of prefix, 22 of type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AutoTopupToolbarButton").append(')')
    }
}
