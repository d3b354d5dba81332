/*
 * Reads and writes PrizeResponse as a JSON object with Moshi, passing each field to an adapter
 * built once from the Moshi instance. fromJson walks the object's keys through a fixed option
 * table, gathers the values in locals, and records in a bit mask which fields with defaults were
 * present. When all of them were present it calls the primary constructor directly. Otherwise it
 * calls Kotlin's synthetic defaults constructor, which it finds by reflection and caches, so
 * absent fields take their declared defaults. toJson writes all six keys in a fixed order.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes
import java.lang.reflect.Constructor

class PrizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeResponse>() {

    /**
     * Option indices 0 to 5 follow this order and are the numbers the when branches in fromJson
     * match on, so reordering these names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "progress",
        "title",
        "subtitle",
        "themes",
        "hint_with_id",
        "action"
    )

    private val prizeProgressAdapter = moshi.adapter<PrizeProgress>(
        PrizeProgress::class.java, emptySet(), "prizeProgress"
    )

    /**
     * This adapter also decodes and encodes subtitle, since both fields are plain strings.
     */
    private val titleAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )

    /**
     * Themes is generic, so the adapter is requested for the parameterised type Themes<PrizeTheme>
     * rather than for the raw class.
     */
    private val prizeThemesAdapter = moshi.adapter<Themes<PrizeTheme>>(
        Types.newParameterizedType(
            Themes::class.java,
            PrizeTheme::class.java
        ), emptySet(), "prizeThemes"
    )

    private val hintAdapter = moshi.adapter<PrizeHintResponse>(
        PrizeHintResponse::class.java, emptySet(), "hint"
    )

    private val actionAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "action"
    )

    /**
     * Filled on the first call that needs the defaults constructor; volatile so other threads see
     * the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrizeResponse>? = null

    override fun fromJson(reader: JsonReader): PrizeResponse {
        var prizeProgress: PrizeProgress? = null
        var title: String? = null
        var subtitle: String? = null
        var themes: Themes<PrizeTheme>? = null
        var hint: PrizeHintResponse? = null
        var action: String? = null
        // Bits of parameters with defaults that were present in the JSON get cleared
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys missing from options are skipped together with their values, which
                    // keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for progress fails here at once, while an absent key
                    // is reported only after the whole object has been read.
                    prizeProgress = prizeProgressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "prizeProgress", "progress", reader
                        )
                }

                1 -> {
                    title = titleAdapter.fromJson(reader)
                    // Bit 1 (value 2) stands for constructor parameter 1, title; subtitle uses bit
                    // 2 (4) and hint bit 4 (0x10), matching their parameter positions.
                    mask0 = mask0 and (2).inv()
                }

                2 -> {
                    subtitle = titleAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }

                3 -> {
                    // themes has no default value, so it takes no mask bit and stays null when the
                    // key is missing.
                    themes = prizeThemesAdapter.fromJson(reader)
                }

                4 -> {
                    hint = hintAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }

                5 -> {
                    action = actionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "action", "action", reader
                        )
                }
            }
        }

        reader.endObject()

        // -23 is -1 with the bits 2, 4 and 16 cleared (2+4+16 = 22, and the inverse of 22 is -23),
        // meaning title, subtitle and hint all appeared; JSON holding only progress and action
        // leaves mask0 at -1 and takes the else branch.
        return if (mask0 == (-23)) {
            if (prizeProgress == null) {
                throw Util.missingProperty("prizeProgress", "progress", reader)
            }

            if (action == null) {
                throw Util.missingProperty("action", "action", reader)
            }
            PrizeResponse(
                prizeProgress,
                title,
                subtitle,
                themes,
                hint,
                action
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The synthetic constructor takes the six fields, then the int mask whose set bits
                // select defaults, then a marker parameter that is passed as null.
                constructor = PrizeResponse::class.java.getDeclaredConstructor(
                    PrizeProgress::class.java,
                    String::class.java,
                    String::class.java,
                    Themes::class.java,
                    PrizeHintResponse::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }

            if (prizeProgress == null) {
                throw Util.missingProperty(
                    "prizeProgress", "progress", reader
                )
            }

            if (action == null) {
                throw Util.missingProperty(
                    "action", "action", reader
                )
            }
            // Each bit still set in mask0 makes Kotlin use that parameter's declared default
            // instead of the argument, so an absent title becomes null through its default.
            constructor.newInstance(
                prizeProgress,
                title,
                subtitle,
                themes,
                hint,
                action,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrizeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the adapter used to read it.
        writer.beginObject()
        writer.name("progress")
        prizeProgressAdapter.toJson(writer, value.prizeProgress)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("themes")
        prizeThemesAdapter.toJson(writer, value.prizeThemes)
        writer.name("hint_with_id")
        hintAdapter.toJson(writer, value.hint)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is the exact length of the text GeneratedJsonAdapter(PrizeResponse).
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("PrizeResponse").append(')')
        }
    }
}
