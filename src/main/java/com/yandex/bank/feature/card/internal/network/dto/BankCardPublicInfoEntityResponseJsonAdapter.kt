/*
 * Converts the JSON object for one card between its snake_case wire form and
 * BankCardPublicInfoEntityResponse using Moshi. The per-type adapters are resolved once from the
 * Moshi instance in the constructor and shared across calls. One String adapter serves the
 * required text fields and another serves the optional ones. Reading matches each key against a
 * fixed option table and keeps the last value seen for each field in locals. The object is built
 * only after the closing brace, so required fields are checked both for explicit nulls and for
 * absence. Writing emits every key in the same order as the table.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity
import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity
import com.yandex.bank.feature.settings.api.data.SettingDto

internal class BankCardPublicInfoEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardPublicInfoEntityResponse>() {

    /**
     * Order matters here: selectName returns the position in this list, so "card_id" is 0 and
     * "buttons" is 14. The when branches in fromJson are keyed on these indexes, so inserting a
     * name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_id", "title", "image_url", "last_pan_digits", "expiration_date", "status",
        "tokens", "payment_system", "block_reason", "support_url", "card_type",
        "client_can_block", "card_skin", "settings", "buttons"
    )

    /**
     * Shared by card_id, last_pan_digits and expiration_date. The third argument names the
     * property in lookup error messages.
     */
    private val cardIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cardId"
    )

    /**
     * Declared nullable and shared by title, image_url, block_reason and support_url. None of
     * these fields is checked for null.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val statusAdapter: JsonAdapter<BankCardStatusEntity> = moshi.adapter(
        BankCardStatusEntity::class.java, emptySet(), "status"
    )

    /**
     * The list type is built with Types.newParameterizedType because List<TokenResponse> loses its
     * type argument at runtime. An empty JSON array is accepted; fromJson rejects only null.
     */
    private val tokensAdapter: JsonAdapter<List<TokenResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TokenResponse::class.java),
        emptySet(), "tokens"
    )

    private val paymentSystemAdapter: JsonAdapter<BankCardPaymentSystemEntity> = moshi.adapter(
        BankCardPaymentSystemEntity::class.java, emptySet(), "paymentSystem"
    )

    private val cardTypeAdapter: JsonAdapter<BankCardTypeResponse?> = moshi.adapter(
        BankCardTypeResponse::class.java, emptySet(), "type"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null comes back as null instead of
     * failing as a primitive would.
     */
    private val clientCanBlockAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "clientCanBlock"
    )

    private val cardSkinAdapter: JsonAdapter<CardSkinResponse?> = moshi.adapter(
        CardSkinResponse::class.java, emptySet(), "skin"
    )

    private val settingsAdapter: JsonAdapter<List<SettingDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SettingDto::class.java),
        emptySet(), "settings"
    )

    private val buttonsAdapter: JsonAdapter<CardButtonsResponse?> = moshi.adapter(
        CardButtonsResponse::class.java, emptySet(), "buttons"
    )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. For a
     * required field, an explicit JSON null throws unexpectedNull at once, while a key that never
     * appears is reported by missingProperty only after endObject. Optional fields end up null in
     * both cases. For example, {"card_id":"1"} fails on last_pan_digits, the first required
     * argument checked after card_id.
     */
    override fun fromJson(reader: JsonReader): BankCardPublicInfoEntityResponse {
        reader.beginObject()
        var cardId: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var lastPanDigits: String? = null
        var expirationDate: String? = null
        var status: BankCardStatusEntity? = null
        var tokens: List<TokenResponse>? = null
        var paymentSystem: BankCardPaymentSystemEntity? = null
        var blockReason: String? = null
        var supportUrl: String? = null
        var cardType: BankCardTypeResponse? = null
        var clientCanBlock: Boolean? = null
        var cardSkin: CardSkinResponse? = null
        var settings: List<SettingDto>? = null
        var buttons: CardButtonsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key yields -1. Both its name and its whole value, including
                    // any nested objects, are skipped so the reader stays positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardId = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardId", "card_id", reader
                    )
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                }
                2 -> {
                    imageUrl = titleAdapter.fromJson(reader)
                }
                3 -> {
                    lastPanDigits = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastPanDigits", "last_pan_digits", reader
                    )
                }
                4 -> {
                    expirationDate = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expirationDate", "expiration_date", reader
                    )
                }
                5 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                6 -> {
                    tokens = tokensAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tokens", "tokens", reader
                    )
                }
                7 -> {
                    paymentSystem = paymentSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentSystem", "payment_system", reader
                    )
                }
                8 -> {
                    blockReason = titleAdapter.fromJson(reader)
                }
                9 -> {
                    supportUrl = titleAdapter.fromJson(reader)
                }
                10 -> {
                    cardType = cardTypeAdapter.fromJson(reader)
                }
                11 -> {
                    clientCanBlock = clientCanBlockAdapter.fromJson(reader)
                }
                12 -> {
                    cardSkin = cardSkinAdapter.fromJson(reader)
                }
                13 -> {
                    settings = settingsAdapter.fromJson(reader)
                }
                14 -> {
                    buttons = buttonsAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace. The missing-property checks below run only after the whole
        // object has been read.
        reader.endObject()
        return BankCardPublicInfoEntityResponse(
            cardId ?: throw Util.missingProperty(
                "cardId", "card_id", reader
            ),
            title,
            imageUrl,
            lastPanDigits ?: throw Util.missingProperty(
                "lastPanDigits", "last_pan_digits", reader
            ),
            expirationDate ?: throw Util.missingProperty(
                "expirationDate", "expiration_date", reader
            ),
            status ?: throw Util.missingProperty(
                "status", "status", reader
            ),
            tokens ?: throw Util.missingProperty(
                "tokens", "tokens", reader
            ),
            paymentSystem ?: throw Util.missingProperty(
                "paymentSystem", "payment_system", reader
            ),
            blockReason,
            supportUrl,
            cardType,
            clientCanBlock,
            cardSkin,
            settings,
            buttons
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BankCardPublicInfoEntityResponse?
    ) {
        // Nulls are rejected here. A caller that needs to write a null must use the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written in options order. Nullable values go through their adapters
        // as JSON null, and whether such a key appears at all depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("card_id")
        cardIdAdapter.toJson(writer, value_.cardId)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        titleAdapter.toJson(writer, value_.imageUrl)
        writer.name("last_pan_digits")
        cardIdAdapter.toJson(writer, value_.lastPanDigits)
        writer.name("expiration_date")
        cardIdAdapter.toJson(writer, value_.expirationDate)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("tokens")
        tokensAdapter.toJson(writer, value_.tokens)
        writer.name("payment_system")
        paymentSystemAdapter.toJson(writer, value_.paymentSystem)
        writer.name("block_reason")
        titleAdapter.toJson(writer, value_.blockReason)
        writer.name("support_url")
        titleAdapter.toJson(writer, value_.supportUrl)
        writer.name("card_type")
        cardTypeAdapter.toJson(writer, value_.type)
        writer.name("client_can_block")
        clientCanBlockAdapter.toJson(writer, value_.clientCanBlock)
        writer.name("card_skin")
        cardSkinAdapter.toJson(writer, value_.skin)
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 32 for
        // the class name and 1 for the closing parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("BankCardPublicInfoEntityResponse")
            append(')')
        }
    }
}
