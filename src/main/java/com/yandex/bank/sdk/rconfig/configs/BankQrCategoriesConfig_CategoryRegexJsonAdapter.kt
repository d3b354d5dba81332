/*
 * Converts a BankQrCategoriesConfig.CategoryRegex to and from a JSON object with two required
 * string keys, regex and category. fromJson skips unknown keys, rejects a key holding null right
 * away, and rejects an absent key after the object closes; toJson writes both strings in a fixed
 * order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankQrCategoriesConfig_CategoryRegexJsonAdapter(moshi: Moshi) : JsonAdapter<BankQrCategoriesConfig.CategoryRegex>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regex", "category")

    /**
     * One string adapter serves both keys, even though the lookup names only regex.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "regex")

    public override fun fromJson(reader: JsonReader): BankQrCategoriesConfig.CategoryRegex {
        var regex: String? = null
        var category: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
                1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
            }
        }
        reader.endObject()
        // Checks regex first, so an object missing both keys is reported as missing regex; in the
        // else branch both values are smart-cast to non-null.
        return if (regex == null) {
            throw Util.missingProperty("regex", "regex", reader)
        } else if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        } else {
            BankQrCategoriesConfig.CategoryRegex(regex, category)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BankQrCategoriesConfig.CategoryRegex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regex")
        stringAdapter.toJson(writer, value_.regex)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    /**
     * 58 = 21 for the prefix + 36 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("BankQrCategoriesConfig.CategoryRegex")
        append(')')
    }
}
