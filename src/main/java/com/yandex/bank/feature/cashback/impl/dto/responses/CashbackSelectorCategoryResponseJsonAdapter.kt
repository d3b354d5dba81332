/*
 * Moshi adapter that converts CashbackSelectorCategoryResponse to and from JSON. fromJson walks
 * the object's keys through a name table, hands each value to a per-field adapter taken from the
 * supplied Moshi, and builds the result after the object closes. toJson writes both fields in a
 * fixed order and emits is_selected even when it is null.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CashbackSelectorCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashbackSelectorCategoryResponse>() {

    /**
     * Positions here are what selectName returns: 0 for category_info, 1 for is_selected, and -1
     * for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category_info", "is_selected")

    private val categoryInfoAdapter: JsonAdapter<CashbackCategoryResponse> =
        moshi.adapter(CashbackCategoryResponse::class.java, emptySet(), "categoryInfo")

    /**
     * The boxed Boolean type lets this field hold null.
     */
    private val isSelectedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): CashbackSelectorCategoryResponse {
        reader.beginObject()
        var categoryInfo: CashbackCategoryResponse? = null
        var isSelected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for category_info fails here at once; a repeated key
                // simply overwrites the earlier value.
                0 -> categoryInfo = categoryInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryInfo", "category_info", reader
                )
                1 -> isSelected = isSelectedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If category_info never appeared, this throws; a missing is_selected just stays null.
        return CashbackSelectorCategoryResponse(categoryInfo = categoryInfo ?: throw Util.missingProperty(
            "categoryInfo", "category_info", reader
        ), isSelected = isSelected)
    }

    override fun toJson(writer: JsonWriter, value_: CashbackSelectorCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_info")
        categoryInfoAdapter.toJson(writer, value_.categoryInfo)
        writer.name("is_selected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("CashbackSelectorCategoryResponse")
        append(')')
    }
}
