/*
 * Moshi adapter for ProductButton that keeps the constructor defaults of text, textColor and
 * background. fromJson reads the four keys into locals and clears one bit of mask0 for each
 * optional key it sees. If all three were seen, it calls the ordinary constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor with the mask, so omitted parameters take their
 * declared defaults. That constructor is found by reflection once and cached in constructorRef,
 * and toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

import java.lang.reflect.Constructor

class ProductButtonJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ProductButton>() {

    private val options: Options = Options.of("action", "text", "text_color", "background")

    private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "action")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * One Themes<String> adapter serves both text_color and background, since both have the same
     * type.
     */
    private val themesAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(), "textColor")

    /**
     * Volatile makes a constructor cached by one thread visible to the others, and two threads
     * racing on the first read only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductButton>? = null

    override fun fromJson(reader: JsonReader): ProductButton {
        var action: String? = null
        var text: String? = null
        var textColor: Themes<String>? = null
        var background: Themes<String>? = null
        // Starts as -1 with every bit set: bit 1 stands for text, bit 2 for textColor and bit 3
        // for background, and a cleared bit means that key was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                1 -> {
                    text = textAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    textColor = themesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    background = themesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all optional keys were present.
        // For example, seeing only "text" gives 0xfffffffd, which takes the else branch.
        if (mask0 == 0xfffffff1.toInt()) {

            // All parameters with defaults are assigned in this scope,
            // so we can suppress the potential unchecked cast warning
            @Suppress("UNCHECKED_CAST")

            return ProductButton(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                text = text,
                textColor = textColor,
                background = background
            )
        } else {
            // The parameter list is the four properties, then the int mask and the marker type
            // that Kotlin appends to its defaults constructor, and the trailing null below fills
            // that marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductButton> =
                this.constructorRef ?:
                    ProductButton::class.java.getDeclaredConstructor(String::class.java, String::class.java, Themes::class.java, Themes::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

            return localConstructor.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                text,
                textColor,
                background,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("text_color")
        themesAdapter.toJson(writer, value.textColor)
        writer.name("background")
        themesAdapter.toJson(writer, value.background)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductButton").append(')')
    }
}
