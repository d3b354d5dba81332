/*
 * Converts ProductImages to and from a JSON object with the keys "PRO", "WALLET" and
 * "CREDIT_LIMIT". All three values go through one CardImages adapter. Each key read clears its own
 * bit in a mask. If all three keys were read, fromJson calls the constructor directly. Otherwise
 * it uses the cached synthetic default-argument constructor so that the missing properties take
 * their defaults. toJson writes all three keys in a fixed order, whether or not the values are
 * null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductImages>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("PRO", "WALLET", "CREDIT_LIMIT")

    /**
     * One adapter serves all three keys because they share the CardImages type. The "pro" argument
     * only labels it.
     */
    private val cardImagesAdapter: JsonAdapter<CardImages> = moshi.adapter(CardImages::class.java, emptySet(), "pro")

    @Volatile
    private var constructorCache: Constructor<ProductImages>? = null

    override fun fromJson(reader: JsonReader): ProductImages {
        var pro: CardImages? = null
        var wallet: CardImages? = null
        var creditLimit: CardImages? = null
        // Bit 0 stands for PRO, bit 1 for WALLET and bit 2 for CREDIT_LIMIT. A bit still set means
        // that key was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    pro = cardImagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    wallet = cardImagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    creditLimit = cardImagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present. For example,
        // input with only "PRO" and "WALLET" leaves 0xfffffffb, with bit 2 still set, and the else
        // branch lets creditLimit take its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            ProductImages(
                pro = pro,
                wallet = wallet,
                creditLimit = creditLimit
            )
        } else {
            // The parameter list must match the synthetic constructor exactly: three CardImages,
            // then the int mask, then the marker. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<ProductImages> = this.constructorCache ?:
                ProductImages::class.java.getDeclaredConstructor(CardImages::class.java,
                CardImages::class.java, CardImages::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                pro,
                wallet,
                creditLimit,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PRO")
        cardImagesAdapter.toJson(writer, value_.pro)
        writer.name("WALLET")
        cardImagesAdapter.toJson(writer, value_.wallet)
        writer.name("CREDIT_LIMIT")
        cardImagesAdapter.toJson(writer, value_.creditLimit)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ProductImages").append(')')
        }
}
