/*
 * Maps a monthly cashback response between JSON and MonthlyCashbackResponse with Moshi, reading
 * keys in any order and writing them in a fixed order. The options table, the adapters built in
 * the constructor and the index cases in fromJson have to line up: position n in options is case n
 * when reading. fromJson collects each field into a nullable local and checks the required ones
 * only after the whole object has been read. The string adapter is shared by the three required
 * text fields, and the other adapters each handle one optional field.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * [JsonAdapter] для [MonthlyCashbackResponse].
 */
@Suppress("DEPRECATION", "RedundantSuppression")
internal class MonthlyCashbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonthlyCashbackResponse>() {

    /**
     * The order of these JSON keys sets the indices that selectName returns and that the cases in
     * fromJson match, so a key added or moved here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "image",
        "themed_image",
        "money",
        "plus"
    )

    /**
     * One adapter serves title, subtitle and image, since all three are plain strings; the TITLE
     * tag is only a property name passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), TITLE)

    private val themesAdapter: JsonAdapter<Themes<String>> = moshi.adapter(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(),
        THEMED_IMAGE
    )

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(
        Money::class.java,
        emptySet(),
        MONEY
    )

    private val plusAdapter: JsonAdapter<PlusResponse> = moshi.adapter(
        PlusResponse::class.java,
        emptySet(),
        PLUS
    )

    override fun fromJson(reader: JsonReader): MonthlyCashbackResponse {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var image: String? = null
        var themedImage: Themes<String>? = null
        var money: Money? = null
        var plus: PlusResponse? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the list; if a
            // key repeats, the last value read is the one kept.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required string fails here at once, instead of
                    // being reported later as a missing property.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                }
                // The optional fields take whatever their adapters return, a JSON null included,
                // and no error is raised for them.
                3 -> themedImage = themesAdapter.fromJson(reader)
                4 -> money = moneyAdapter.fromJson(reader)
                5 -> plus = plusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in a
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required fields are checked only after endObject, so a missing key is reported
        // whatever order the keys came in.
        return MonthlyCashbackResponse(
            title = title ?: throw Util.missingProperty(TITLE, TITLE, reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            themedImage = themedImage,
            money = money,
            plus = plus
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyCashbackResponse?) {
        if (value_ == null) {
            // A null root value is rejected here; Moshi's nullSafe wrapper is the way to allow
            // one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(TITLE)
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("themed_image")
        // Optional values are handed to their adapters as they are, even when null.
        themesAdapter.toJson(writer, value_.themedImage)
        writer.name(MONEY)
        moneyAdapter.toJson(writer, value_.money)
        writer.name(PLUS)
        plusAdapter.toJson(writer, value_.plus)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity matches the final text exactly: 21 characters for "GeneratedJsonAdapter(",
        // 23 for the type name and 1 for the parenthesis, 45 in all.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(")
        sb.append("MonthlyCashbackResponse")
        sb.append(')')
        return sb.toString()
    }
}

private const val TITLE = "title"

/**
 * This is the Kotlin property name, used only as the adapter tag; the JSON key written for the
 * field is "themed_image".
 */
private const val THEMED_IMAGE = "themedImage"

/**
 * Serves both as the JSON key written in toJson and as the adapter tag.
 */
private const val MONEY = "money"

private const val PLUS = "plus"
