/*
 * Converts PayLaterPaymentInfoRequest to and from a JSON object with payment_amount as Money and
 * merchant_id as a string. fromJson requires payment_amount and treats merchant_id as optional. It
 * records the presence of merchant_id in bit 1 of a mask, so an absent key lets the class default
 * apply through a cached reflective constructor. toJson writes both keys in fixed order.
 */
package com.yandex.bank.sdk.network.dto.paylater

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import java.lang.reflect.Constructor

class PayLaterPaymentInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayLaterPaymentInfoRequest>() {
    /**
     * selectName returns 0 for payment_amount, 1 for merchant_id, and -1 for any other key, which
     * is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_amount", "merchant_id")

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
            "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "merchantId")

    /**
     * Cached after the first decode without merchant_id; Volatile makes the stored reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PayLaterPaymentInfoRequest>? = null

    override fun fromJson(reader: JsonReader): PayLaterPaymentInfoRequest {
        var amount: Money? = null
        var merchantId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                // JSON null fails here with unexpectedNull; a missing key fails after endObject
                // with missingProperty.
                amount = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "payment_amount",
                        reader)
            }
                1 -> {
                merchantId = stringAdapter.fromJson(reader)
                // Clears bit 1 (value 2), the merchantId parameter; a JSON null still clears it,
                // so null is kept rather than replaced by the default.
                mask0 = mask0 and 0xfffffffd.toInt()
            }
                -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // With merchant_id present, mask0 becomes -3 (0xfffffffd) and the plain constructor runs;
        // when it is absent, mask0 stays -1 and the constructor below substitutes merchantId's
        // default.
        if (mask0 == 0xfffffffd.toInt()) {
            return PayLaterPaymentInfoRequest(
                    amount = amount ?: throw Util.missingProperty("amount", "payment_amount", reader),
                    merchantId = merchantId
            )
        }
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PayLaterPaymentInfoRequest> =
                this.constructorRef ?: PayLaterPaymentInfoRequest::class.java.getDeclaredConstructor(
                Money::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask0 tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "payment_amount", reader),
                merchantId,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayLaterPaymentInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_amount")
        moneyAdapter.toJson(writer, value_.amount)
        writer.name("merchant_id")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PayLaterPaymentInfoRequest").append(')')
    }
}
