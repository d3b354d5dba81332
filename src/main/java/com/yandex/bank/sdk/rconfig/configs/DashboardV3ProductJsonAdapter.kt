/*
 * Converts between DashboardV3Product and JSON objects with keys product_id, title, background,
 * title_logo, balance and icon_after_title, passing each value to a per-field adapter taken from
 * Moshi at construction. fromJson reads keys in any order, skips unknown ones, and rejects a null
 * for the five required fields. A bit mask records whether icon_after_title appeared. If it did,
 * the primary constructor is called directly; if not, a reflective constructor that applies the
 * Kotlin default is used, looked up once and cached in constructorRef.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

import java.lang.reflect.Constructor

internal class DashboardV3ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardV3Product>() {

    /**
     * Order matters: selectName returns the index of the matched name, and the when branches in
     * fromJson are keyed 0 to 5 in this same order, so reordering one without the other mixes up
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id",
        "title",
        "background",
        "title_logo",
        "balance",
        "icon_after_title"
    )

    /**
     * The third argument is the property name Moshi puts in its error messages; the empty set
     * means no qualifier annotation is applied.
     */
    private val productIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productId")

    private val titleAdapter = moshi.adapter<TitleText>(TitleText::class.java, emptySet(), "title")

    private val backgroundAdapter = moshi.adapter<Background>(Background::class.java, emptySet(), "background")

    /**
     * Built as the parameterized type ThemedParameter<String> so the generic argument survives
     * erasure; iconAfterTitleAdapter requests the same type.
     */
    private val titleLogoAdapter = moshi.adapter<ThemedParameter<String>>(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "titleLogo")

    private val balanceAdapter = moshi.adapter<Balance>(Balance::class.java, emptySet(), "balance")

    private val iconAfterTitleAdapter = moshi.adapter<ThemedParameter<String>>(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "iconAfterTitle")

    @Volatile
    private var constructorRef: Constructor<DashboardV3Product>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DashboardV3Product)"

    override fun fromJson(reader: JsonReader): DashboardV3Product {
        var productId0: String? = null
        var productId1: String? = null
        var title0: TitleText? = null
        var title1: TitleText? = null
        var background0: Background? = null
        var background1: Background? = null
        var titleLogo0: ThemedParameter<String>? = null
        var titleLogo1: ThemedParameter<String>? = null
        var balance0: Balance? = null
        var balance1: Balance? = null
        var iconAfterTitle0: ThemedParameter<String>? = null
        // Starts as all ones; bit 5 (0x20, the sixth option) is cleared once icon_after_title is
        // read, giving 0xffffffdf, and no other bit is ever cleared.
        var `set$Mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index in options, or -1 for an unknown key; a repeated key is read again
            // and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    productId0 = productIdAdapter.fromJson(reader)
                    if (productId0 == null) {
                        val exception = Util.unexpectedNull("productId", "product_id", reader)
                        throw exception
                    }
                    // The second variable only ever holds a value that passed the null check, and
                    // the missing-property checks below test it.
                    productId1 = productId0
                }
                1 -> {
                    title0 = titleAdapter.fromJson(reader)
                    if (title0 == null) {
                        val exception = Util.unexpectedNull("title", "title", reader)
                        throw exception
                    }
                    title1 = title0
                }
                2 -> {
                    background0 = backgroundAdapter.fromJson(reader)
                    if (background0 == null) {
                        val exception = Util.unexpectedNull("background", "background", reader)
                        throw exception
                    }
                    background1 = background0
                }
                3 -> {
                    titleLogo0 = titleLogoAdapter.fromJson(reader)
                    if (titleLogo0 == null) {
                        val exception = Util.unexpectedNull("titleLogo", "title_logo", reader)
                        throw exception
                    }
                    titleLogo1 = titleLogo0
                }
                4 -> {
                    balance0 = balanceAdapter.fromJson(reader)
                    if (balance0 == null) {
                        val exception = Util.unexpectedNull("balance", "balance", reader)
                        throw exception
                    }
                    balance1 = balance0
                }
                5 -> {
                    // Unlike the other fields, an explicit JSON null is accepted here and still
                    // clears the bit, so null reaches the constructor instead of the default.
                    iconAfterTitle0 = iconAfterTitleAdapter.fromJson(reader)
                    `set$Mask0` = `set$Mask0` and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Extra keys are consumed and ignored so they do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when icon_after_title was present: -1 with bit 5 cleared is exactly
        // 0xffffffdf.
        if (`set$Mask0` == 0xffffffdf.toInt()) {
            // Checked after the whole object is consumed, in declaration order, so the first
            // absent one of productId, title, background, titleLogo and balance is the one
            // reported.
            if (productId1 == null) {
                val exception = Util.missingProperty("productId", "product_id", reader)
                throw exception
            }
            if (title1 == null) {
                val exception = Util.missingProperty("title", "title", reader)
                throw exception
            }
            if (background1 == null) {
                val exception = Util.missingProperty("background", "background", reader)
                throw exception
            }
            if (titleLogo1 == null) {
                val exception = Util.missingProperty("titleLogo", "title_logo", reader)
                throw exception
            }
            if (balance1 == null) {
                val exception = Util.missingProperty("balance", "balance", reader)
                throw exception
            }
            return DashboardV3Product(productId1, title1, background1, titleLogo1, balance1, iconAfterTitle0)
        }
        // icon_after_title was absent: the synthetic defaults constructor fills it in
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The six property types plus an Int mask and the marker type Kotlin appends to its
            // default-arguments constructor; changing DashboardV3Product's properties requires
            // matching this list.
            localConstructorRef = DashboardV3Product::class.java.getDeclaredConstructor(
                String::class.java,
                TitleText::class.java,
                Background::class.java,
                ThemedParameter::class.java,
                Balance::class.java,
                ThemedParameter::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructorRef
        }
        if (productId1 == null) {
            val exception = Util.missingProperty("productId", "product_id", reader)
            throw exception
        }
        if (title1 == null) {
            val exception = Util.missingProperty("title", "title", reader)
            throw exception
        }
        if (background1 == null) {
            val exception = Util.missingProperty("background", "background", reader)
            throw exception
        }
        if (titleLogo1 == null) {
            val exception = Util.missingProperty("titleLogo", "title_logo", reader)
            throw exception
        }
        if (balance1 == null) {
            val exception = Util.missingProperty("balance", "balance", reader)
            throw exception
        }
        // Bit 5 is still set, telling the constructor to compute iconAfterTitle's default and
        // ignore the null in its slot; the trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            productId1,
            title1,
            background1,
            titleLogo1,
            balance1,
            iconAfterTitle0,
            `set$Mask0`,
            null
        )
    }

    /**
     * Writes every key in options order, icon_after_title included whatever its value; a null
     * value_ throws, so callers needing null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DashboardV3Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("title_logo")
        titleLogoAdapter.toJson(writer, value_.titleLogo)
        writer.name("balance")
        balanceAdapter.toJson(writer, value_.balance)
        writer.name("icon_after_title")
        iconAfterTitleAdapter.toJson(writer, value_.iconAfterTitle)
        writer.endObject()
    }
}
