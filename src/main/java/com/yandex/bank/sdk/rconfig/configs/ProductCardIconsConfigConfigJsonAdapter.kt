/*
 * Converts ProductCardIconsConfigConfig to and from a JSON object whose only key is "card_icons".
 * fromJson records in an int bitmask which constructor parameters were actually read. When the key
 * was read, it calls the normal constructor. When it was absent, it calls Kotlin's synthetic
 * default-argument constructor through reflection so the declared default applies. toJson always
 * writes the key.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCardIconsConfigConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductCardIconsConfigConfig>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("card_icons")

    private val cardIconsAdapter: JsonAdapter<ProductImages> = moshi.adapter(ProductImages::class.java, emptySet(), "cardIcons")

    @Volatile
    private var constructorCache: Constructor<ProductCardIconsConfigConfig>? = null

    override fun fromJson(reader: JsonReader): ProductCardIconsConfigConfig {
        var cardIcons: ProductImages? = null
        // All bits start at one, and a set bit means that parameter was not read and should take
        // its default. Only bit 0 is used here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardIcons = cardIconsAdapter.fromJson(reader)
                    // Bit 0 is cleared whenever the key is present, even if its value is JSON
                    // null. An explicit null therefore goes through the direct constructor.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which means "card_icons" was read. With {} the mask
        // stays -1, and the else branch runs instead.
        return if (mask0 == 0xfffffffe.toInt()) {
            ProductCardIconsConfigConfig(
                cardIcons = cardIcons
            )
        } else {
            // The synthetic constructor takes (ProductImages, int mask, DefaultConstructorMarker)
            // and substitutes the default for each set bit. It is looked up once and kept in a
            // volatile field. Concurrent first calls may each look it up, and the last store wins.
            val localConstructor: Constructor<ProductCardIconsConfigConfig> = this.constructorCache ?:
                ProductCardIconsConfigConfig::class.java.getDeclaredConstructor(ProductImages::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                cardIcons,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductCardIconsConfigConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_icons")
        // A null cardIcons is passed to the nested adapter rather than skipped, so the
        // "card_icons" name is always emitted.
        cardIconsAdapter.toJson(writer, value_.cardIcons)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("ProductCardIconsConfigConfig").append(')')
        }
}
