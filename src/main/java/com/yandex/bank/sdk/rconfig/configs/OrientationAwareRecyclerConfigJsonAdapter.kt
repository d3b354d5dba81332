/*
 * Reads and writes OrientationAwareRecyclerConfig as a JSON object with the keys "is_enabled" and
 * "scroll_angle", using Moshi adapters that are fetched once in the constructor. fromJson accepts
 * the keys in any order, skips unknown ones and keeps the last value of a repeated key. It then
 * builds the object directly, or, when "scroll_angle" was absent, through a constructor found by
 * reflection that applies that parameter's Kotlin default. That constructor is cached in
 * constructorRef across calls. toJson always writes both keys.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrientationAwareRecyclerConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrientationAwareRecyclerConfig>() {

    /**
     * selectName returns the index in this list, so the order must match the when branches: 0 is
     * "is_enabled" and 1 is "scroll_angle".
     */
    private val options = JsonReader.Options.of(
        "is_enabled",
        "scroll_angle",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isEnabled",
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "scrollAngle",
    )

    override fun fromJson(reader: JsonReader): OrientationAwareRecyclerConfig {
        var isEnabled: Boolean? = null
        var scrollAngle: Int? = null
        // Bit mask of the parameters that still need their default; all bits start set, and bit 1
        // (value 2) stands for scrollAngle.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isEnabled",
                    "is_enabled",
                    reader,
                )

                1 -> {
                    // An explicit JSON null is stored as null here and still counts as supplied,
                    // so scrollAngle's default is not used for it.
                    scrollAngle = integerAdapter.fromJson(reader)
                    // scrollAngle was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: after "scroll_angle" is read, -1 and 0xfffffffd leaves 0xfffffffd, so this
        // branch calls the constructor directly; without the key, mask0 stays -1 and the else
        // branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            OrientationAwareRecyclerConfig(
                isEnabled = isEnabled ?: throw Util.missingProperty(
                    "isEnabled",
                    "is_enabled",
                    reader,
                ),
                scrollAngle = scrollAngle,
            )
        } else {
            // This is the constructor that takes a bitmask and Util.DEFAULT_CONSTRUCTOR_MARKER.
            // Bit 1 is set in the mask passed below, so scrollAngle gets its declared default.
            val instantiation = constructorRef
                ?: OrientationAwareRecyclerConfig::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            instantiation.newInstance(
                isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
                scrollAngle,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrientationAwareRecyclerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)

        writer.name("scroll_angle")
        integerAdapter.toJson(writer, value_.scrollAngle)

        writer.endObject()
    }

    /**
     * The capacity 52 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 30 for
     * the class name and 1 for ")".
     */
    override fun toString() = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("OrientationAwareRecyclerConfig")
        append(')')
    }
    /**
     * It is volatile so that a constructor cached by one thread is visible to the others;
     * concurrent first calls may each look it up and overwrite it.
     */
    @Volatile
    private var constructorRef: Constructor<OrientationAwareRecyclerConfig>? = null
}
