/*
 * Converts TitleLabelOnDashboard to and from a JSON object with one required string key, title,
 * through a String adapter taken from the Moshi instance at construction. fromJson reads keys in
 * any order, skips unknown ones and throws if title is absent or null; toJson writes that single
 * key back.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleLabelOnDashboardJsonAdapter(moshi: Moshi) : JsonAdapter<TitleLabelOnDashboard>() {

    /**
     * Index 0 here is what selectName returns for title; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TitleLabelOnDashboard {
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated title key overwrites the earlier value, so the last one wins.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TitleLabelOnDashboard(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dashboard: TitleLabelOnDashboard?) {
        if (dashboard == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, dashboard.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TitleLabelOnDashboard").append(')')
    }
}
