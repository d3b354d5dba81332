/*
 * Converts a BankQrScanAllowedUrlsForOpen to and from a JSON object whose single required key,
 * urls, holds a list of strings. fromJson skips any other key and fails if urls is null or never
 * appears; toJson writes the list back under urls.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankQrScanAllowedUrlsForOpenJsonAdapter(moshi: Moshi) :
        JsonAdapter<BankQrScanAllowedUrlsForOpen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urls")

    /**
     * Moshi builds this adapter for List<String> from the parameterized type, decoding each
     * element as a string.
     */
    private val listAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "urls")

    public override fun fromJson(reader: JsonReader): BankQrScanAllowedUrlsForOpen {
        var urls: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If urls appears more than once, the later list replaces the earlier one.
                0 -> urls = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "urls", reader)
            }
        }
        reader.endObject()
        return if (urls == null) {
            throw Util.missingProperty("urls", "urls", reader)
        } else {
            BankQrScanAllowedUrlsForOpen(urls)
        }
    }

    public override fun toJson(writer: JsonWriter,
            value_: BankQrScanAllowedUrlsForOpen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urls")
        listAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }

    /**
     * 50 = 21 for the prefix + 28 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("BankQrScanAllowedUrlsForOpen")
        append(')')
    }
}
