/*
 * Reads and writes CardPromo. "interactions_value" is required, while
 * "plastic_promo_interaction_count" may be absent so that the Kotlin default of 3 applies.
 * fromJson records in a bit mask which defaultable keys were seen. When all of them were seen it
 * calls the normal constructor; otherwise it calls the synthetic defaults constructor, found by
 * reflection and cached in a field shared across calls. toJson always writes both keys, so a round
 * trip turns an absent count into an explicit 3.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardPromoJsonAdapter (moshi: Moshi) : JsonAdapter<CardPromo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interactions_value", "plastic_promo_interaction_count")

    /**
     * One Int adapter serves both keys, since both properties are non-null ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "interactionsValue")

    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("CardPromo").append(')').toString()

    /**
     * Volatile makes a constructor cached by one thread visible to the others. If two threads
     * race, both look it up, and either result works the same.
     */
    @Volatile
    private var cardPromoConstructor: Constructor<CardPromo>? = null

    override fun fromJson(reader: JsonReader): CardPromo {
        // A set bit i means parameter i still takes its default; -1 starts with every bit set.
        var mask0: Int = -1
        var interactionsValue: Int? = null
        var plasticPromoInteractionCount: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interactionsValue = intAdapter.fromJson(reader)
                    if (interactionsValue == null) throw Util.unexpectedNull("interactionsValue", "interactions_value", reader)
                }
                1 -> {
                    plasticPromoInteractionCount = intAdapter.fromJson(reader)
                    if (plasticPromoInteractionCount == null) throw Util.unexpectedNull("plasticPromoInteractionCount", "plastic_promo_interaction_count", reader)
                    // Clearing bit 1 (value 2) records that the second parameter was supplied: -1
                    // and ~2 gives -3.
                    mask0 = mask0 and 2.inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        // -3 means every defaultable key was present. For example,
        // {"interactions_value":5,"plastic_promo_interaction_count":7} gives CardPromo(5, 7)
        // without reflection.
        if (mask0 == -3) {
            if (interactionsValue == null) throw Util.missingProperty("interactionsValue", "interactions_value", reader)
            return CardPromo(interactionsValue, plasticPromoInteractionCount!!)
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<CardPromo> = this.cardPromoConstructor ?: CardPromo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cardPromoConstructor = it }
        // With {"interactions_value":5} the mask stays -1, so the constructor ignores the count
        // passed in and applies the default, giving CardPromo(5, 3). The trailing null fills the
        // marker parameter.
        val result: CardPromo = localConstructor.newInstance(interactionsValue ?: throw Util.missingProperty("interactionsValue", "interactions_value", reader), plasticPromoInteractionCount, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CardPromo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("interactions_value")
        intAdapter.toJson(writer, value_.interactionsValue)
        writer.name("plastic_promo_interaction_count")
        intAdapter.toJson(writer, value_.plasticPromoInteractionCount)
        writer.endObject()
    }
}
