/*
 * Reads and writes SuggestedCategoriesResponse, whose two fields are a required integer limit and
 * a required list of categories. fromJson collects both in any order, skips unknown keys and
 * checks for missing values after endObject. The list adapter comes from Moshi for a parameterized
 * List type, so each element goes through the adapter registered for
 * CashbackSelectorCategoryResponse.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] для [SuggestedCategoriesResponse].
 */
@Suppress("DEPRECATION", "RedundantSuppression")
internal class SuggestedCategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestedCategoriesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "max_selected_categories",
        "categories"
    )
    /**
     * Int::class.java is the primitive int type, so Moshi returns its integer adapter here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "maxCategories"
    )

    /**
     * The list type is built with Types.newParameterizedType, so Moshi knows the element type
     * despite generic erasure.
     */
    private val categoriesAdapter: JsonAdapter<List<CashbackSelectorCategoryResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CashbackSelectorCategoryResponse::class.java),
        emptySet(),
        "categories"
    )

    override fun fromJson(reader: JsonReader): SuggestedCategoriesResponse {
        reader.beginObject()
        var maxCategories: Int? = null
        var categories: List<CashbackSelectorCategoryResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null limit is rejected even though the adapter's Int type is nullable.
                    maxCategories = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxCategories", "max_selected_categories", reader)
                }
                1 -> {
                    // An empty array is accepted; only a null value fails.
                    categories = categoriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The JSON key max_selected_categories is read into maxCategories, and that is why the two
        // names differ in the errors.
        return SuggestedCategoriesResponse(
            maxCategories = maxCategories ?: throw Util.missingProperty(
                "maxCategories",
                "max_selected_categories",
                reader
            ),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedCategoriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_selected_categories")
        intAdapter.toJson(writer, value_.maxCategories)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 for the prefix, 27 for "SuggestedCategoriesResponse" and 1 for the parenthesis make
        // the exact capacity of 49.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(")
        sb.append("SuggestedCategoriesResponse")
        sb.append(')')
        return sb.toString()
    }
}
