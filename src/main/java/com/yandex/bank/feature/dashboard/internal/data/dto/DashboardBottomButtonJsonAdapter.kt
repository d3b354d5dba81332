/*
 * Reads and writes DashboardBottomButton as a JSON object with the string keys title, subtitle and
 * action. One String adapter serves the two required fields, title and action, and a separate
 * nullable one serves subtitle. Keys may arrive in any order and unknown ones are skipped.
 * Required fields are checked for explicit null while reading and for absence once the object
 * ends.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection", "DEPRECATION", "unused")
internal class DashboardBottomButtonJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardBottomButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "action")

    /**
     * Shared by title and action, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        setOf(), "title")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        setOf(), "subtitle")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DashboardBottomButton").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardBottomButton {
        var title: String? = null
        var subtitle: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    // subtitle accepts JSON null and stays null when its key is missing, so no
                    // check follows.
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"Pay","action":"pay"} gives subtitle = null, and without action,
        // missingProperty is thrown after endObject.
        return DashboardBottomButton(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    /**
     * Output keys always come in the order title, subtitle, action, whatever order they were read
     * in.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardBottomButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
