/*
 * Reads and writes Banner objects through Moshi, handling each JSON key explicitly. fromJson walks
 * the object once and matches each key against options by index. It decodes each value with a
 * per-type delegate adapter into a local variable, and builds Banner only after endObject, failing
 * if a required key is absent. toJson writes all ten keys in a fixed order. The delegate adapters
 * are resolved once from the Moshi instance at construction and shared by both directions.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {

    /**
     * The order of keys here defines the indices that selectName returns, so the when branches 0
     * to 9 must keep the same order as this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "layout_id",
        "title",
        "message",
        "button_text",
        "button_action",
        "is_closable",
        "themes",
        "size",
        "action"
    )

    /**
     * Despite its name, this delegate decodes and encodes all four required string fields:
     * event_id, layout_id, title and message.
     */
    private val eventIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventId"
    )

    /**
     * Shared by button_text, button_action and action, so a JSON null yields null here without
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "buttonText"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isClosable"
    )

    /**
     * newParameterizedType keeps the BannerTheme type argument, so Moshi looks up an adapter for
     * Themes<BannerTheme> rather than for the raw Themes type.
     */
    private val themesAdapter: JsonAdapter<Themes<BannerTheme>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, BannerTheme::class.java),
        emptySet(),
        "themes"
    )

    private val sizeAdapter: JsonAdapter<Banner.Size> = moshi.adapter(
        Banner.Size::class.java,
        emptySet(),
        "size"
    )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        // Each field starts as null, so after the loop a null means the key never appeared. If a
        // key repeats, the later value overwrites the earlier one.
        var eventId: String? = null
        var layoutId: String? = null
        var title: String? = null
        var message: String? = null
        var buttonText: String? = null
        var buttonAction: String? = null
        var isClosable: Boolean? = null
        var themes: Themes<BannerTheme>? = null
        var size: Banner.Size? = null
        var action: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the JSON
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws JsonDataException at once,
                // naming both the Kotlin property and the JSON key.
                0 -> eventId = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "eventId",
                        "event_id",
                        reader
                    )
                1 -> layoutId = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "layoutId",
                        "layout_id",
                        reader
                    )
                2 -> title = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                3 -> message = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                // There is no null check here, so a JSON null leaves buttonText null, just as a
                // missing key would.
                4 -> buttonText = nullableStringAdapter.fromJson(reader)
                5 -> buttonAction = nullableStringAdapter.fromJson(reader)
                // The delegate is for the primitive boolean type, yet its result is still checked
                // so that a JSON null fails like the required strings do.
                6 -> isClosable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isClosable",
                        "is_closable",
                        reader
                    )
                7 -> themes = themesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "themes",
                        "themes",
                        reader
                    )
                // A JSON null size fails here. A size key that is absent altogether fails later,
                // in the Banner construction below.
                8 -> size = sizeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "size",
                        "size",
                        reader
                    )
                9 -> action = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required field still null at this point was absent from the object. missingProperty
        // reports the first such field in argument order, so an object lacking both title and size
        // fails on title.
        return Banner(
            eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
            layoutId = layoutId ?: throw Util.missingProperty("layoutId", "layout_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            buttonText = buttonText,
            buttonAction = buttonAction,
            isClosable = isClosable ?: throw Util.missingProperty("isClosable", "is_closable", reader),
            themes = themes ?: throw Util.missingProperty("themes", "themes", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            action = action
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: Banner?) {
        // The adapter does not accept null by itself, so callers that need null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including the three nullable ones. Whether their null values show
        // up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("event_id")
        eventIdAdapter.toJson(writer, value_.eventId)
        writer.name("layout_id")
        eventIdAdapter.toJson(writer, value_.layoutId)
        writer.name("title")
        eventIdAdapter.toJson(writer, value_.title)
        writer.name("message")
        eventIdAdapter.toJson(writer, value_.message)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("button_action")
        nullableStringAdapter.toJson(writer, value_.buttonAction)
        writer.name("is_closable")
        booleanAdapter.toJson(writer, value_.isClosable)
        writer.name("themes")
        themesAdapter.toJson(writer, value_.themes)
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"Banner"})"
}
