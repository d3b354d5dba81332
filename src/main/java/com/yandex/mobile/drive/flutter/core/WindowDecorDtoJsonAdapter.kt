/*
 * Maps WindowDecorDto to and from a JSON object with three color keys, all read and written as
 * strings by one adapter from the given Moshi instance. fromJson matches each key against a fixed
 * option list and keeps the values in locals, with one flag per key. It applies them to a new
 * instance after the closing brace. toJson writes the three keys in the same order as the options.
 */
package com.yandex.mobile.drive.flutter.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class WindowDecorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WindowDecorDto>() {
    /**
     * selectName returns the position in this list: 0 is status_bar_icons_color, 1 is
     * navigation_bar_icons_color and 2 is navigation_bar_color, matching the when branches below.
     */
    private val options: Options = Options.of(
        "status_bar_icons_color",
        "navigation_bar_icons_color",
        "navigation_bar_color"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusBarIconsColor"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WindowDecorDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WindowDecorDto {
        var statusBarIconsColor: String? = null
        var navigationBarIconsColor: String? = null
        var navigationBarColor: String? = null
        var statusBarIconsColorSet = false
        var navigationBarIconsColorSet = false
        var navigationBarColorSet = false

        reader.beginObject()
        // Duplicate keys are not rejected: each occurrence is read and the last one wins. For
        // {"navigation_bar_color":"a","navigation_bar_color":"b"} the result holds b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusBarIconsColor = stringAdapter.fromJson(reader)
                    statusBarIconsColorSet = true
                }
                1 -> {
                    navigationBarIconsColor = stringAdapter.fromJson(reader)
                    navigationBarIconsColorSet = true
                }
                2 -> {
                    navigationBarColor = stringAdapter.fromJson(reader)
                    navigationBarColorSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = WindowDecorDto()
        // The flags separate a key that was absent from one set to null. An absent key leaves its
        // field at the initializer value.
        if (statusBarIconsColorSet) {
            result.statusBarIconsColor = statusBarIconsColor
        }
        if (navigationBarIconsColorSet) {
            result.navigationBarIconsColor = navigationBarIconsColor
        }
        if (navigationBarColorSet) {
            result.navigationBarColor = navigationBarColor
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WindowDecorDto?) {
        // Null input is refused here instead of being written as a JSON null. Callers that need a
        // null written must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status_bar_icons_color")
        stringAdapter.toJson(writer, value_.statusBarIconsColor)

        writer.name("navigation_bar_icons_color")
        stringAdapter.toJson(writer, value_.navigationBarIconsColor)

        writer.name("navigation_bar_color")
        stringAdapter.toJson(writer, value_.navigationBarColor)

        writer.endObject()
    }
}
