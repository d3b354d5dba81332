/*
 * Reads and writes CardImages, where both properties have default values. Reading records in a bit
 * mask which keys appeared. When both appeared it calls the normal constructor. Otherwise it looks
 * up, caches and calls the synthetic default-arguments constructor so Kotlin fills in the missing
 * defaults. Writing always emits both keys in the same order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.rconfig.model.ThemedImage
import java.lang.reflect.Constructor

class CardImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardImages>() {
    // Cached synthetic constructor that applies default values
    @Volatile
    private var constructorRef: Constructor<CardImages>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("frozen",
        "single")

    /**
     * One ThemedImage adapter serves both properties because they share a type.
     */
    private val themedImageAdapter: JsonAdapter<ThemedImage?> =
        moshi.adapter(ThemedImage::class.java, emptySet(), "frozen")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CardImages").append(')')
            }

    override fun fromJson(reader: JsonReader): CardImages {
        var frozen: ThemedImage? = null
        var single: ThemedImage? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    frozen = themedImageAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null is
                    // kept as given rather than replaced by the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    single = themedImageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both keys were read: -1 becomes -2 after
        // frozen, then -4 after single.
        if (mask == -4) {
            return CardImages(
                frozen = frozen,
                single = single
            )
        }
        // Some properties were absent: let the synthetic constructor fill in their defaults
        val constructor = constructorRef ?: CardImages::class.java.getDeclaredConstructor(
            ThemedImage::class.java, ThemedImage::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For example, if only frozen is present the mask stays -2, and since bit 1 is still set
        // the constructor applies the default for single. The trailing null fills the marker
        // parameter.
        return constructor.newInstance(frozen, single, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CardImages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frozen")
        themedImageAdapter.toJson(writer, value.frozen)
        writer.name("single")
        themedImageAdapter.toJson(writer, value.single)
        writer.endObject()
    }
}
