/*
 * Maps DashboardBalanceModel to and from a JSON object with the keys title, value and subtitle,
 * all three holding a BalanceItem. Only two BalanceItem adapters are kept: titleAdapter serves
 * both title and value, and subtitleAdapter is declared nullable so subtitle may be null or
 * absent. fromJson fills one local per key and builds the model after endObject.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection", "DEPRECATION", "unused")
internal class DashboardBalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardBalanceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value", "subtitle")

    private val titleAdapter: JsonAdapter<BalanceItem> = moshi.adapter<BalanceItem>(BalanceItem::class.java,
        setOf(), "title")

    /**
     * This has the same runtime class as titleAdapter, and the nullable type only lets subtitle
     * pass through without a null check.
     */
    private val subtitleAdapter: JsonAdapter<BalanceItem?> = moshi.adapter<BalanceItem?>(BalanceItem::class.java,
        setOf(), "subtitle")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DashboardBalanceModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardBalanceModel {
        var title: BalanceItem? = null
        var value_: BalanceItem? = null
        var subtitle: BalanceItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    // value reuses titleAdapter because both fields are non-null BalanceItem, so a
                    // JSON null here throws at once.
                    value_ = titleAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                2 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":{...},"value":{...}} gives subtitle = null, while leaving out value
        // throws missingProperty.
        return DashboardBalanceModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            subtitle = subtitle
        )
    }

    /**
     * The subtitle key is always named, and its value goes to subtitleAdapter even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardBalanceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("value")
        titleAdapter.toJson(writer, value_.value)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
