/*
 * Reads and writes CarouselProductDto as a JSON object with three required keys, each handled by a
 * Moshi adapter fetched once in the constructor. In fromJson, selectName returns the index of the
 * matched key, which picks the adapter and the local variable to fill, or -1 for any other key. A
 * value that is JSON null fails at once, while a key that never appears fails only after the whole
 * object has been consumed.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection", "DEPRECATION", "unused")
internal class CarouselProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselProductDto>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is product_type, 1 is card
     * and 2 is header_top_buttons.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_type", "card",
        "header_top_buttons")

    private val productTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        setOf(), "productType")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter<Card>(Card::class.java,
        setOf(), "card")

    /**
     * The type List<HeaderTopButtonsDto> is built at runtime so that Moshi picks the element
     * adapter for each array item.
     */
    private val headerTopButtonsAdapter: JsonAdapter<List<HeaderTopButtonsDto>> =
        moshi.adapter<List<HeaderTopButtonsDto>>(Types.newParameterizedType(MutableList::class.java,
        HeaderTopButtonsDto::class.java), setOf(), "headerTopButtons")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CarouselProductDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CarouselProductDto {
        var productType: String? = null
        var card: Card? = null
        var headerTopButtons: List<HeaderTopButtonsDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    // An explicit null throws JsonDataException naming both the Kotlin property
                    // and the JSON key, here productType and product_type.
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "product_type", reader)
                    }
                }
                1 -> {
                    card = cardAdapter.fromJson(reader)
                    if (card == null) {
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                }
                2 -> {
                    headerTopButtons = headerTopButtonsAdapter.fromJson(reader)
                    if (headerTopButtons == null) {
                        throw Util.unexpectedNull("headerTopButtons", "header_top_buttons", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins. Any local that is still null means its
        // key was absent and raises missingProperty.
        return CarouselProductDto(
            productType = productType ?: throw Util.missingProperty("productType",
            "product_type", reader),
            card = card ?: throw Util.missingProperty("card", "card", reader),
            headerTopButtons = headerTopButtons ?: throw Util.missingProperty("headerTopButtons",
            "header_top_buttons", reader)
        )
    }

    /**
     * Writes all three keys in a fixed order, whatever order they were read in. A null DTO is
     * rejected rather than written as null.
     */
    override fun toJson(writer: JsonWriter, value_: CarouselProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_type")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("header_top_buttons")
        headerTopButtonsAdapter.toJson(writer, value_.headerTopButtons)
        writer.endObject()
    }
}
