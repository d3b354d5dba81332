/*
 * Converts GetEventsRequest to and from a JSON object with five snake_case keys. fromJson walks
 * the object once, storing each recognised value in a local slot and skipping unknown keys, then
 * builds the object. When "screen" was read it uses the ordinary constructor. When "screen" was
 * absent it uses Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef, so the class's own default screen applies. toJson writes all five keys in a
 * fixed order.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetEventsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetEventsRequest>() {
    @Volatile
    private var constructorRef: Constructor<GetEventsRequest>? = null

    /**
     * selectName returns the index of a matched key in this list, so the order here fixes the
     * numbers 0 to 4 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_push_notifications_enabled",
            "has_pin", "is_biometric_supported", "is_biometric_enabled", "screen")

    /**
     * One adapter serves all four boolean fields; the name argument only labels Moshi's error if
     * no adapter can be found.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet<Annotation>(), "isPushNotificationsEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "screen")

    override fun fromJson(reader: JsonReader): GetEventsRequest {
        // Each slot stays null until its key is read, which is how an absent required key is
        // detected after the loop.
        var booleanValue: Boolean? = null
        var bOOLEANValue: Boolean? = null
        var bOOLEANValue1: Boolean? = null
        var bOOLEANValue2: Boolean? = null
        var sTRINGValue: String? = null
        // Bit 4 (value 16) stands for screen. Starting from -1 sets every bit, meaning "use the
        // default", until screen is actually read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected at once with unexpectedNull, which is a separate error
                // from the missingProperty raised later for an absent key. A repeated key
                // overwrites the earlier value.
                0 -> booleanValue = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPushNotificationsEnabled",
                            "is_push_notifications_enabled", reader)
                1 -> bOOLEANValue = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasPin", "has_pin", reader)
                2 -> bOOLEANValue1 = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isBiometricSupported",
                            "is_biometric_supported", reader)
                3 -> bOOLEANValue2 = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isBiometricEnabled",
                            "is_biometric_enabled", reader)
                4 -> {
                    sTRINGValue = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screen", "screen", reader)
                    // screen was present, so its default value is not needed
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0.inv() and 16.inv() is -17 (0xffffffef), the mask left after bit 4 is cleared. For
        // example, an object that includes "screen":"main" leaves mask0 at -17 and takes this
        // branch. Without "screen" the mask stays -1 and the else branch runs. The cast on
        // sTRINGValue holds here because this branch is reached only after screen was read as a
        // non-null value.
        return if (mask0 == 0.inv() and 16.inv()) {
            GetEventsRequest(
                booleanValue ?: throw Util.missingProperty("isPushNotificationsEnabled",
                    "is_push_notifications_enabled", reader),
                bOOLEANValue ?: throw Util.missingProperty("hasPin", "has_pin", reader),
                bOOLEANValue1 ?: throw Util.missingProperty("isBiometricSupported",
                    "is_biometric_supported", reader),
                bOOLEANValue2 ?: throw Util.missingProperty("isBiometricEnabled",
                    "is_biometric_enabled", reader),
                sTRINGValue as String
            )
        } else {
            // Kotlin's default-argument constructor takes the five parameters, then the int mask,
            // then a marker argument; the mask tells it to replace screen with its declared
            // default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            GetEventsRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // sTRINGValue is null here and is ignored, because bit 4 of mask0 is set; the trailing
            // null fills the marker parameter. The four booleans must still be present, or
            // missingProperty is thrown.
            localConstructor.newInstance(
                booleanValue ?: throw Util.missingProperty("isPushNotificationsEnabled",
                    "is_push_notifications_enabled", reader),
                bOOLEANValue ?: throw Util.missingProperty("hasPin", "has_pin", reader),
                bOOLEANValue1 ?: throw Util.missingProperty("isBiometricSupported",
                    "is_biometric_supported", reader),
                bOOLEANValue2 ?: throw Util.missingProperty("isBiometricEnabled",
                    "is_biometric_enabled", reader),
                sTRINGValue,
                mask0,
                null
                )
        }
    }

    /**
     * A null value throws instead of writing JSON null; every key is written on each call, in the
     * same order as options.
     */
    override fun toJson(writer: JsonWriter, value: GetEventsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("is_push_notifications_enabled")
            this.booleanAdapter.toJson(writer, value.isPushNotificationsEnabled)
            writer.name("has_pin")
            this.booleanAdapter.toJson(writer, value.hasPin)
            writer.name("is_biometric_supported")
            this.booleanAdapter.toJson(writer, value.isBiometricSupported)
            writer.name("is_biometric_enabled")
            this.booleanAdapter.toJson(writer, value.isBiometricEnabled)
            writer.name("screen")
            this.stringAdapter.toJson(writer, value.screen)
            writer.endObject()
        }
    }

    /**
     * Returns a label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GetEventsRequest").append(')')
        }
    }
}
