/*
 * Converts between a JSON object and DashboardBalanceModel with Moshi. The "title" and "value"
 * keys must both be present and non-null BalanceItems, while "subtitle" may be absent or null. The
 * two BalanceItem adapters are resolved from the supplied Moshi at construction. fromJson skips
 * unknown keys and checks the required fields once the object has been read. toJson writes all
 * three keys in order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardBalanceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardBalanceModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "value", "subtitle")
    private val titleAdapter: JsonAdapter<BalanceItem> =
        moshi.adapter<BalanceItem>(BalanceItem::class.java, emptySet(), "title")
    /**
     * Same BalanceItem type as titleAdapter, but nullable; it is used only for subtitle.
     */
    private val nullableBalanceItemAdapter: JsonAdapter<BalanceItem?> =
        moshi.adapter<BalanceItem?>(BalanceItem::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): DashboardBalanceModel {
        var _title: BalanceItem? = null
        var _value__: BalanceItem? = null
        var _subtitle: BalanceItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _title =
                    titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                // value reuses titleAdapter because it has the same non-null BalanceItem type;
                // only the error names differ.
                1 -> _value__ = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                // A null or absent subtitle leaves the field null without an error.
                2 -> _subtitle = nullableBalanceItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":…, "subtitle":…} throws missingProperty for value__ under the JSON
        // name "value".
        return DashboardBalanceModel(
            title = _title ?: throw Util.missingProperty("title", "title", reader),
            value = _value__ ?: throw Util.missingProperty("value__", "value", reader),
            subtitle = _subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardBalanceModel?) {
        // This adapter accepts only non-null DashboardBalanceModel values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("value")
        titleAdapter.toJson(writer, value.value)
        writer.name("subtitle")
        nullableBalanceItemAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DashboardBalanceModel").append(')')
    }
}
