/*
 * Reads and writes ReplenishSuggests JSON in one streaming pass. fromJson sends each known key to
 * its own typed adapter, skips unknown keys, and then builds the result. A bit mask records which
 * defaulted constructor parameters were present. That mask decides between the plain constructor
 * and a cached synthetic one that applies the Kotlin defaults. toJson always writes all three keys
 * in a fixed order.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplenishSuggestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplenishSuggests>() {

    /**
     * Cached synthetic constructor. It is volatile so other threads see it once set; a race only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReplenishSuggests>? = null

    /**
     * The key order here sets the indexes that selectName returns and that the when branches in
     * fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "suggests",
        "hint",
        "hints"
    )

    private val suggestsAdapter: JsonAdapter<List<SuggestResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SuggestResponse::class.java
            ),
            emptySet(),
            "suggests"
        )

    private val hintAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "hint"
        )

    private val hintsAdapter: JsonAdapter<Map<String, BankHint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                BankHint::class.java
            ),
            emptySet(),
            "hints"
        )

    override fun fromJson(reader: JsonReader): ReplenishSuggests {
        var suggests: List<SuggestResponse>? = null
        var hint: String? = null
        var hints: Map<String, BankHint>? = null
        // All bits set means every parameter counts as absent; bit 2 stands for the third
        // parameter, hints.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for suggests fails at once, while a missing key fails only
                // after the whole object is read.
                0 -> suggests = suggestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "suggests",
                    "suggests",
                    reader
                )
                1 -> hint = hintAdapter.fromJson(reader)
                2 -> {
                    hints = hintsAdapter.fromJson(reader)
                    // Clears bit 2: -1 with 4 removed is -5, which marks hints as supplied even
                    // when its value was null.
                    mask = -5
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and the
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -5) {
            return ReplenishSuggests(
                suggests = suggests ?: throw Util.missingProperty("suggests", "suggests", reader),
                hint = hint,
                hints = hints
            )
        }

        // "hints" was absent: the synthetic default constructor fills in its default value
        val constructor = constructorRef ?: ReplenishSuggests::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return constructor.newInstance(
            suggests ?: throw Util.missingProperty("suggests", "suggests", reader),
            hint,
            hints,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplenishSuggests?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("suggests")
        suggestsAdapter.toJson(writer, value_.suggests)

        writer.name("hint")
        hintAdapter.toJson(writer, value_.hint)

        writer.name("hints")
        hintsAdapter.toJson(writer, value_.hints)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReplenishSuggests)"
}
