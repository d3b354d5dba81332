/*
 * Reads and writes TransfersC2bScannerWhiteList as a JSON object whose "is_enabled" and "urls"
 * keys are both required. fromJson collects values into nullable locals in any key order and skips
 * unknown keys. Presence is checked only after endObject, so a missing key throws missingProperty,
 * while an explicit null throws unexpectedNull at the key itself.
 */
package com.yandex.bank.sdk.rconfig.configs


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TransfersC2bScannerWhiteListJsonAdapter(moshi: Moshi) : JsonAdapter<TransfersC2bScannerWhiteList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "urls")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isEnabled")

    /**
     * List<String> is passed to Moshi as a parameterized type, so the element type is known when
     * the list is read.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "urls")

    override fun fromJson(reader: JsonReader): TransfersC2bScannerWhiteList {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var urls: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis operator throws inside the loop, so a null value stops parsing at that
                // key before any later keys are read.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "urls", reader)
            }
        }
        reader.endObject()
        // For example, {"urls": []} gets through the loop but fails here with missingProperty for
        // isEnabled.
        return TransfersC2bScannerWhiteList(isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
                urls = urls ?: throw Util.missingProperty("urls", "urls", reader))
    }

    /**
     * toJson always writes both keys, is_enabled first and then urls, whatever order they had when
     * read.
     */
    override fun toJson(writer: JsonWriter, value_: TransfersC2bScannerWhiteList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("urls")
        listOfStringAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TransfersC2bScannerWhiteList").append(')') }
}
