/*
 * Converts a BannerTheme to and from a JSON object with nine snake_case keys. fromJson reads the
 * keys in any order into nullable locals through three delegate adapters, which are built once in
 * the constructor. After the object closes, it checks the required fields and builds the
 * BannerTheme. Seven fields reject both an explicit null and an absent key, while the two
 * indicator colors may be null or absent. toJson writes all nine keys in a fixed order using the
 * same delegates.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerThemeJsonAdapter(moshi: Moshi) : JsonAdapter<BannerTheme>() {
    /**
     * selectName returns a key's position in this list, so "background" gives 0 and
     * "inactive_indicator_color" gives 8; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background",
        "image",
        "title_text_color",
        "message_text_color",
        "button_color",
        "button_text_color",
        "close_button_theme",
        "active_indicator_color",
        "inactive_indicator_color"
    )

    /**
     * Shared by all six required string fields, for both reading and writing.
     */
    private val backgroundAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "background")

    private val closeButtonThemeAdapter: JsonAdapter<CloseButtonTheme> =
        moshi.adapter(CloseButtonTheme::class.java, emptySet(), "closeButtonTheme")

    /**
     * Shared by both indicator colors, whose values are stored without a null check.
     */
    private val activeIndicatorColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activeIndicatorColor")

    override fun fromJson(reader: JsonReader): BannerTheme {
        // Each local starts as null so the checks after endObject can tell an absent key from one
        // that was read; a key repeated in the object keeps its last value.
        var background: String? = null
        var image: String? = null
        var titleTextColor: String? = null
        var messageTextColor: String? = null
        var buttonColor: String? = null
        var buttonTextColor: String? = null
        var closeButtonTheme: CloseButtonTheme? = null
        var activeIndicatorColor: String? = null
        var inactiveIndicatorColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for "button_color", selectName returns 4 and has already consumed the name,
            // so the branch reads only the value.
            when (reader.selectName(options)) {
                0 -> {
                    background = backgroundAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, with the Kotlin and JSON names,
                    // instead of waiting for the absent-key check after the loop.
                    if (background == null) {
                        throw Util.unexpectedNull(
                            "background",
                            "background",
                            reader
                        )
                    }
                }
                1 -> {
                    image = backgroundAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull(
                            "image",
                            "image",
                            reader
                        )
                    }
                }
                2 -> {
                    titleTextColor = backgroundAdapter.fromJson(reader)
                    if (titleTextColor == null) {
                        throw Util.unexpectedNull(
                            "titleTextColor",
                            "title_text_color",
                            reader
                        )
                    }
                }
                3 -> {
                    messageTextColor = backgroundAdapter.fromJson(reader)
                    if (messageTextColor == null) {
                        throw Util.unexpectedNull(
                            "messageTextColor",
                            "message_text_color",
                            reader
                        )
                    }
                }
                4 -> {
                    buttonColor = backgroundAdapter.fromJson(reader)
                    if (buttonColor == null) {
                        throw Util.unexpectedNull(
                            "buttonColor",
                            "button_color",
                            reader
                        )
                    }
                }
                5 -> {
                    buttonTextColor = backgroundAdapter.fromJson(reader)
                    if (buttonTextColor == null) {
                        throw Util.unexpectedNull(
                            "buttonTextColor",
                            "button_text_color",
                            reader
                        )
                    }
                }
                6 -> {
                    closeButtonTheme = closeButtonThemeAdapter.fromJson(reader)
                    if (closeButtonTheme == null) {
                        throw Util.unexpectedNull(
                            "closeButtonTheme",
                            "close_button_theme",
                            reader
                        )
                    }
                }
                // An explicit null and an absent key both leave activeIndicatorColor null, and the
                // constructor call below takes it as is.
                7 -> activeIndicatorColor = activeIndicatorColorAdapter.fromJson(reader)
                8 -> inactiveIndicatorColor = activeIndicatorColorAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // -1 means the name is not in options; skipValue discards the whole value,
                    // nested objects and arrays included, so unknown keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared, since a present null has already thrown in the
        // loop; the first absent field in this order is the one reported.
        if (background == null) {
            throw Util.missingProperty("background", "background", reader)
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        if (titleTextColor == null) {
            throw Util.missingProperty("titleTextColor", "title_text_color", reader)
        }
        if (messageTextColor == null) {
            throw Util.missingProperty("messageTextColor", "message_text_color", reader)
        }
        if (buttonColor == null) {
            throw Util.missingProperty("buttonColor", "button_color", reader)
        }
        if (buttonTextColor == null) {
            throw Util.missingProperty("buttonTextColor", "button_text_color", reader)
        }
        if (closeButtonTheme == null) {
            throw Util.missingProperty("closeButtonTheme", "close_button_theme", reader)
        }
        // The arguments are positional and must follow the constructor's parameter order; at this
        // point the seven required locals are smart-cast to non-null.
        return BannerTheme(
            background,
            image,
            titleTextColor,
            messageTextColor,
            buttonColor,
            buttonTextColor,
            closeButtonTheme,
            activeIndicatorColor,
            inactiveIndicatorColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerTheme?) {
        // A null theme is refused here, so a caller that may pass null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("image")
        backgroundAdapter.toJson(writer, value_.image)
        writer.name("title_text_color")
        backgroundAdapter.toJson(writer, value_.titleTextColor)
        writer.name("message_text_color")
        backgroundAdapter.toJson(writer, value_.messageTextColor)
        writer.name("button_color")
        backgroundAdapter.toJson(writer, value_.buttonColor)
        writer.name("button_text_color")
        backgroundAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("close_button_theme")
        closeButtonThemeAdapter.toJson(writer, value_.closeButtonTheme)
        writer.name("active_indicator_color")
        activeIndicatorColorAdapter.toJson(writer, value_.activeIndicatorColor)
        writer.name("inactive_indicator_color")
        activeIndicatorColorAdapter.toJson(writer, value_.inactiveIndicatorColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerTheme)"
    }
}
