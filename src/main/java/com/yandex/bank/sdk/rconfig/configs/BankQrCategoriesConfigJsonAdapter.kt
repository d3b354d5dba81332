/*
 * Converts a BankQrCategoriesConfig to and from a JSON object with is_enabled and categories.
 * fromJson reads the known keys in any order and skips the rest. After the object closes it builds
 * the config, throwing if either key was absent; a key that is present but holds JSON null throws
 * at once. toJson writes both keys back.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BankQrCategoriesConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BankQrCategoriesConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "categories")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isEnabled")

    /**
     * Built from List and the element class with Types.newParameterizedType, so Moshi supplies a
     * list adapter that decodes each element with the adapter it finds for CategoryRegex.
     */
    private val categoriesAdapter: JsonAdapter<List<BankQrCategoriesConfig.CategoryRegex>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BankQrCategoriesConfig.CategoryRegex::class.java),
            emptySet(), "categories")

    public override fun fromJson(reader: JsonReader): BankQrCategoriesConfig {
        var isEnabled: Boolean? = null
        var categories: List<BankQrCategoriesConfig.CategoryRegex>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
            }
        }
        reader.endObject()
        // Absent keys can only be detected here, after endObject, because keys may arrive in any
        // order.
        return BankQrCategoriesConfig(isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
                categories ?: throw Util.missingProperty("categories", "categories", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: BankQrCategoriesConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    /**
     * 44 is the exact output length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("BankQrCategoriesConfig")
        append(')')
    }
}
