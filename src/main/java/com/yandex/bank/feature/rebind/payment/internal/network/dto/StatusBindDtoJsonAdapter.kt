/*
 * Converts StatusBindDto to and from JSON with Moshi, mapping status, url_3ds and error onto the
 * class's properties. fromJson reads keys in any order and skips unknown ones. It rejects a
 * missing or null status and clears one mask bit per optional key seen. If both optional keys
 * appeared, it calls the constructor directly; otherwise a cached reflective defaults constructor
 * receives the mask and fills in defaults for the absent fields. One String adapter serves both
 * optional fields.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodStatusDto
import java.lang.reflect.Constructor

internal class StatusBindDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusBindDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "url_3ds", "error")

    private val statusAdapter: JsonAdapter<RebindPaymentMethodStatusDto> = moshi.adapter(RebindPaymentMethodStatusDto::class.java, emptySet(), "status")

    /**
     * Shared by url3ds and error, both nullable strings, so one adapter lookup covers both keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url3ds")

    @Volatile
    private var constructorRef: Constructor<StatusBindDto>? = null

    override fun fromJson(reader: JsonReader): StatusBindDto {
        var status: RebindPaymentMethodStatusDto? = null
        var url3ds: String? = null
        var error: String? = null
        // Each bit cleared here marks an optional parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    url3ds = stringAdapter.fromJson(reader)
                    // Bit 1 stands for url3ds; it is cleared whenever the key is present, even
                    // when its value is null.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    error = stringAdapter.fromJson(reader)
                    // Bit 2 stands for error; after both optional keys are read, mask is -1 with
                    // bits 1 and 2 cleared, which is -7.
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only url_3ds is given, mask is -3, so this test fails and the defaults constructor
        // sees bit 2 still set and supplies error's default.
        if (mask == -7) {
            return StatusBindDto(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                url3ds = url3ds,
                error = error,
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<StatusBindDto> = constructorRef
                ?: StatusBindDto::class.java.getDeclaredConstructor(
                    RebindPaymentMethodStatusDto::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stored for later calls so getDeclaredConstructor usually runs once per
                    // adapter.
                    constructorRef = it
                }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                url3ds,
                error,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StatusBindDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("url_3ds")
        stringAdapter.toJson(writer, value.url3ds)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter("); append("StatusBindDto"); append(')') }
}
