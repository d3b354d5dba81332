/*
 * Converts a PaymentMethodDto to and from a JSON object with Moshi. fromJson walks the object's
 * names once, matches each against the options table and hands its value to the adapter for that
 * field. Unknown names are skipped, and once the object closes the collected locals build the DTO.
 * toJson writes the ten fields back under the same snake_case names and in the same order. The
 * nested adapters are fetched from the Moshi instance once, in the constructor, and reused on
 * every call; only title is required, and every other field may be absent or null.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDto>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name without renumbering the branches puts values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "title", "description", "logo", "themed_logo", "type", "bank_suggest_id",
        "card_info", "me2me_info", "savings_account_info", "legal_text",
    )

    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Shared by description, logo, bank_suggest_id and legal_text, which are all nullable strings.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val themedLogoAdapter = moshi.adapter<Themes<String?>?>(
        Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(), "themedLogo",
    )

    private val typeAdapter = moshi.adapter<PaymentMethodTypeDto?>(PaymentMethodTypeDto::class.java, emptySet(), "type")

    private val cardInfoAdapter = moshi.adapter<CardInfoDto?>(CardInfoDto::class.java, emptySet(), "cardInfo")

    private val me2MeInfoAdapter = moshi.adapter<Me2MeInfo?>(Me2MeInfo::class.java, emptySet(), "me2meInfo")

    private val savingsAccountInfoAdapter = moshi.adapter<SavingsAccountInfo?>(
        SavingsAccountInfo::class.java,
        emptySet(), "savingsAccountInfo",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMethodDto)"
    }

    override fun fromJson(reader: JsonReader): PaymentMethodDto {
        var title: String? = null
        var description: String? = null
        var logo: String? = null
        var themedLogo: Themes<String?>? = null
        var type: PaymentMethodTypeDto? = null
        var bankSuggestId: String? = null
        var cardInfo: CardInfoDto? = null
        var me2meInfo: Me2MeInfo? = null
        var savingsAccountInfo: SavingsAccountInfo? = null
        var legalText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name not listed; if a
            // name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext or
                    // selectName would land on the leftover value. Example:
                    // {"title":"A","extra":{"x":1}} skips extra and yields title "A" with every
                    // other field null.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for title fails here, at the point it is read, because
                // title is non-null in the DTO.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                1 -> description = stringAdapter.fromJson(reader)
                2 -> logo = stringAdapter.fromJson(reader)
                3 -> themedLogo = themedLogoAdapter.fromJson(reader)
                4 -> type = typeAdapter.fromJson(reader)
                5 -> bankSuggestId = stringAdapter.fromJson(reader)
                6 -> cardInfo = cardInfoAdapter.fromJson(reader)
                7 -> me2meInfo = me2MeInfoAdapter.fromJson(reader)
                8 -> savingsAccountInfo = savingsAccountInfoAdapter.fromJson(reader)
                9 -> legalText = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so a title that never appeared is reported as missing only once
        // the whole object has been read.
        return PaymentMethodDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            logo = logo,
            themedLogo = themedLogo,
            type = type,
            bankSuggestId = bankSuggestId,
            cardInfo = cardInfo,
            me2meInfo = me2meInfo,
            savingsAccountInfo = savingsAccountInfo,
            legalText = legalText,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodDto?) {
        // This adapter never writes null itself; a nullable value must go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("themed_logo")
        themedLogoAdapter.toJson(writer, value_.themedLogo)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("bank_suggest_id")
        stringAdapter.toJson(writer, value_.bankSuggestId)
        writer.name("card_info")
        cardInfoAdapter.toJson(writer, value_.cardInfo)
        writer.name("me2me_info")
        me2MeInfoAdapter.toJson(writer, value_.me2meInfo)
        writer.name("savings_account_info")
        savingsAccountInfoAdapter.toJson(writer, value_.savingsAccountInfo)
        writer.name("legal_text")
        stringAdapter.toJson(writer, value_.legalText)
        writer.endObject()
    }
}
