/*
 * Reads and writes TransfersDashboardQrButton as a JSON object with the keys image, text and
 * action. fromJson walks the object once and matches each key by its position in options. For a
 * repeated key it keeps the last value, and it skips unknown keys. After the object ends it
 * requires text and action, while image may be absent or null. toJson writes all three keys in one
 * fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.rconfig.model.ThemedImage

class TransfersDashboardQrButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransfersDashboardQrButton>() {

    /**
     * selectName returns the index in this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "text", "action")

    private val imageAdapter: JsonAdapter<ThemedImage?> =
        moshi.adapter(ThemedImage::class.java, emptySet(), "image")

    /**
     * Used for both text and action, since both are non-null strings.
     */
    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): TransfersDashboardQrButton {
        var image: ThemedImage? = null
        var text: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                // An explicit JSON null for text or action fails here, while a null image is
                // accepted.
                1 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> action = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing text or action throws only after the whole object is read; for example,
        // {"text":"Pay"} fails on action.
        return TransfersDashboardQrButton(image, text ?: throw Util.missingProperty("text", "text", reader), action ?: throw Util.missingProperty("action", "action", reader))
    }

    override fun toJson(writer: JsonWriter, value: TransfersDashboardQrButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("action")
        textAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(").append("TransfersDashboardQrButton").append(')') }
    }
}
