/*
 * Converts LinkedPaymentDto to and from JSON with Moshi, mapping the keys status and payment_id
 * onto the class's properties. fromJson reads keys in any order and skips unknown ones. It rejects
 * a missing or null status and records in a bit mask whether payment_id appeared. When payment_id
 * appeared, it calls the public constructor directly; otherwise a reflective defaults constructor,
 * looked up once and cached, supplies the class's default. toJson writes both keys in a fixed
 * order.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodStatusDto
import java.lang.reflect.Constructor

internal class LinkedPaymentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkedPaymentDto>() {

    /**
     * Indexes match the when branches in fromJson: 0 is status, 1 is payment_id, and selectName
     * returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "payment_id")

    private val statusAdapter: JsonAdapter<RebindPaymentMethodStatusDto> = moshi.adapter(RebindPaymentMethodStatusDto::class.java, emptySet(), "status")

    private val paymentIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentId")

    /**
     * Cached lazily in fromJson and volatile so other threads see the stored constructor; a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LinkedPaymentDto>? = null

    override fun fromJson(reader: JsonReader): LinkedPaymentDto {
        var status: RebindPaymentMethodStatusDto? = null
        var paymentId: String? = null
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
                    paymentId = paymentIdAdapter.fromJson(reader)
                    // Clears bit 1, the bit for paymentId, even when the value read is an explicit
                    // null, so an explicit null is kept instead of being replaced by the default.
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is all bits set except bit 1, which means payment_id was present, e.g.
        // {"status":...,"payment_id":"p1"}; with only status the mask stays -1 and the defaults
        // path runs instead.
        if (mask == -3) {
            return LinkedPaymentDto(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                paymentId = paymentId,
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<LinkedPaymentDto> = constructorRef
                ?: LinkedPaymentDto::class.java.getDeclaredConstructor(
                    RebindPaymentMethodStatusDto::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                paymentId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LinkedPaymentDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("payment_id")
        paymentIdAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter("); append("LinkedPaymentDto"); append(')') }
}
