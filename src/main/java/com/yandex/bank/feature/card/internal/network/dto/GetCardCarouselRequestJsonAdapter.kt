/*
 * Reads and writes GetCardCarouselRequest, whose nullable agreement_id has a constructor default.
 * fromJson tracks whether the key was present in a bit mask. When the key was absent, it calls
 * Kotlin's synthetic defaults constructor through reflection and caches that constructor after the
 * first lookup. toJson always writes agreement_id, as null when it is unset.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCardCarouselRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetCardCarouselRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id")

    /**
     * The adapter is typed String? so an explicit JSON null is accepted rather than rejected,
     * unlike the required fields in the other adapters.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "agreementId")

    /**
     * Volatile so a constructor found on one thread is visible to others; two threads may both
     * look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<GetCardCarouselRequest>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetCardCarouselRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCardCarouselRequest {
        var agreementId: String? = null
        reader.beginObject()
        // Bit 0 is cleared once agreement_id was read; a set bit makes the default value apply
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    agreementId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the reflective path runs with bit 0 set and the
        // default is used; {"agreement_id":null} gives 0xfffffffe and the direct call.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetCardCarouselRequest(agreementId = agreementId)
        } else {
            val localConstructor = this.constructorRef ?:
            GetCardCarouselRequest::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(agreementId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetCardCarouselRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        this.stringAdapter.toJson(writer, value.agreementId)
        writer.endObject()
    }
}
