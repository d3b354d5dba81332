/*
 * Reads and writes BalanceResponse as a JSON object with three optional MoneyCommonResponse keys
 * that share one delegate adapter. fromJson records which keys it saw in a bit mask. When all
 * three are present it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, so absent fields take their declared defaults.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
internal class BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("money", "plus", "cashback")

    private val moneyCommonResponseAdapter: JsonAdapter<MoneyCommonResponse?> =
            moshi.adapter<MoneyCommonResponse?>(MoneyCommonResponse::class.java, emptySet(), "money")

    @Volatile
    private var constructorRef: Constructor<BalanceResponse>? = null

    override fun fromJson(reader: JsonReader): BalanceResponse {
        var money: MoneyCommonResponse? = null
        var plus: MoneyCommonResponse? = null
        var cashback: MoneyCommonResponse? = null
        reader.beginObject()
        // Starts with every bit set. Reading money, plus or cashback clears bit 0, 1 or 2, so a
        // bit still set marks a parameter whose default should be used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    money = moneyCommonResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    plus = moneyCommonResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cashback = moneyCommonResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, meaning every key appeared, even as
        // JSON null. For example, if only money is present the mask is 0xfffffffe, which takes the
        // reflective path with bits 1 and 2 still set.
        if (mask0 == 0xfffffff8.toInt()) {
            return BalanceResponse(
                    money = money,
                    plus = plus,
                    cashback = cashback
            )
        } else {
            val localConstructor: Constructor<BalanceResponse> =
                    this.constructorRef ?:
                    BalanceResponse::class.java.getDeclaredConstructor(MoneyCommonResponse::class.java,
                            MoneyCommonResponse::class.java, MoneyCommonResponse::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The final null fills the marker parameter that Kotlin's default-argument constructor
            // declares after the mask.
            return localConstructor.newInstance(
                    money,
                    plus,
                    cashback,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("money")
        moneyCommonResponseAdapter.toJson(writer, value_.money)
        writer.name("plus")
        moneyCommonResponseAdapter.toJson(writer, value_.plus)
        writer.name("cashback")
        moneyCommonResponseAdapter.toJson(writer, value_.cashback)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BalanceResponse)"
}
