/*
 * Converts CarouselCardDetails to and from JSON with Moshi, mapping snake_case JSON keys to the
 * Kotlin properties. The constructor gets one delegate adapter per value type from the supplied
 * Moshi instance. fromJson matches each key of the object against a fixed name table, passes the
 * value to its delegate and then builds the object. toJson writes every property back under the
 * same keys, in the same order. The id, product_type, nfc_info and settings fields must be present
 * and non-null, while the rest may be absent or null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Types

internal class CarouselCardDetailsJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.internal.network.dto.CarouselCardDetails>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions. For example, "status" is index 7, so inserting or reordering a name
     * silently shifts every later branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "id",
            "product_type",
            "nfc_info",
            "title",
            "subtitle",
            "card_skin",
            "expiration_date",
            "status",
            "payment_system",
            "tokens",
            "client_can_block",
            "block_reason",
            "support_url",
            "settings",
            "buttons"
        )

    /**
     * The third argument is the property name, given to Moshi for its diagnostics. A JSON null for
     * id is rejected at the call site in fromJson, not by this adapter.
     */
    private val idAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(),
        "id"
    )

    private val productTypeAdapter: com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.internal.network.dto.CardProductType> =
        moshi.adapter(
            com.yandex.bank.feature.card.internal.network.dto.CardProductType::class.java,
            emptySet(),
            "productType"
        )

    private val nfcInfoAdapter: com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.internal.network.dto.NfcCarouselCardInfo> =
        moshi.adapter(
            com.yandex.bank.feature.card.internal.network.dto.NfcCarouselCardInfo::class.java,
            emptySet(),
            "nfcInfo"
        )

    /**
     * This is declared nullable and is shared by every optional string field: title, subtitle,
     * expiration_date, block_reason and support_url.
     */
    private val titleAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(),
        "title"
    )

    private val skinAdapter: com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.internal.network.dto.CardSkinResponse?> =
        moshi.adapter(
            com.yandex.bank.feature.card.internal.network.dto.CardSkinResponse::class.java,
            emptySet(),
            "skin"
        )

    private val statusAdapter: com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.api.entities.BankCardStatusEntity?> =
        moshi.adapter(
            com.yandex.bank.feature.card.api.entities.BankCardStatusEntity::class.java,
            emptySet(),
            "status"
        )

    private val paymentSystemAdapter: com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity?> =
        moshi.adapter(
            com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity::class.java,
            emptySet(),
            "paymentSystem"
        )

    /**
     * Class literals cannot carry generic arguments, so newParameterizedType builds the runtime
     * type List<TokenResponse> for Moshi to resolve. The declared element type is nullable.
     */
    private val tokensAdapter: com.squareup.moshi.JsonAdapter<List<com.yandex.bank.feature.card.internal.network.dto.TokenResponse?>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class.java,
                com.yandex.bank.feature.card.internal.network.dto.TokenResponse::class.java
            ),
            emptySet(),
            "tokens"
        )

    /**
     * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive boolean, which
     * matches the nullable Kotlin Boolean this adapter yields.
     */
    private val clientCanBlockAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean?> = moshi.adapter(
        kotlin.Boolean::class.javaObjectType,
        emptySet(),
        "clientCanBlock"
    )

    /**
     * Declared non-null, because fromJson treats settings as required.
     */
    private val settingsAdapter: com.squareup.moshi.JsonAdapter<List<com.yandex.bank.feature.settings.api.data.SettingDto>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class.java,
                com.yandex.bank.feature.settings.api.data.SettingDto::class.java
            ),
            emptySet(),
            "settings"
        )

    private val buttonsAdapter: com.squareup.moshi.JsonAdapter<com.yandex.bank.feature.card.internal.network.dto.CardButtonsResponse?> =
        moshi.adapter(
            com.yandex.bank.feature.card.internal.network.dto.CardButtonsResponse::class.java,
            emptySet(),
            "buttons"
        )

    /**
     * Keys may arrive in any order and unknown keys are ignored. If a key is repeated, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.yandex.bank.feature.card.internal.network.dto.CarouselCardDetails {
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var id: kotlin.String? = null
        var productType: com.yandex.bank.feature.card.internal.network.dto.CardProductType? = null
        var nfcInfo: com.yandex.bank.feature.card.internal.network.dto.NfcCarouselCardInfo? = null
        var title: kotlin.String? = null
        var subtitle: kotlin.String? = null
        var skin: com.yandex.bank.feature.card.internal.network.dto.CardSkinResponse? = null
        var expirationDate: kotlin.String? = null
        var status: com.yandex.bank.feature.card.api.entities.BankCardStatusEntity? = null
        var paymentSystem: com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity? =
            null
        var tokens: List<com.yandex.bank.feature.card.internal.network.dto.TokenResponse?>? = null
        var clientCanBlock: kotlin.Boolean? = null
        var blockReason: kotlin.String? = null
        var supportUrl: kotlin.String? = null
        var settings: List<com.yandex.bank.feature.settings.api.data.SettingDto>? = null
        var buttons: com.yandex.bank.feature.card.internal.network.dto.CardButtonsResponse? = null
        // beginObject fails if the next token is not a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once through unexpectedNull, which
                // names both the Kotlin property and the JSON key. A key that is absent is caught
                // later through missingProperty.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                1 -> productType = productTypeAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("productType", "product_type", reader)
                2 -> nfcInfo = nfcInfoAdapter.fromJson(reader) ?: throw
                    com.squareup.moshi.internal.Util.unexpectedNull(
                        "nfcInfo",
                        "nfc_info",
                        reader
                    )
                // Optional fields end up null whether the key is missing or its value is null.
                3 -> title = titleAdapter.fromJson(reader)
                4 -> subtitle = titleAdapter.fromJson(reader)
                5 -> skin = skinAdapter.fromJson(reader)
                6 -> expirationDate = titleAdapter.fromJson(reader)
                7 -> status = statusAdapter.fromJson(reader)
                8 -> paymentSystem = paymentSystemAdapter.fromJson(reader)
                // The list itself and any of its elements may be null.
                9 -> tokens = tokensAdapter.fromJson(reader)
                10 -> clientCanBlock = clientCanBlockAdapter.fromJson(reader)
                11 -> blockReason = titleAdapter.fromJson(reader)
                12 -> supportUrl = titleAdapter.fromJson(reader)
                // settings is the only required field after the first three, so an explicit null
                // list is an error here.
                13 -> settings = settingsAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "settings",
                        "settings",
                        reader
                    )
                14 -> buttons = buttonsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and then the value are both consumed, which keeps the reader on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // endObject checks that the whole object was consumed and leaves the reader after its
        // closing brace.
        reader.endObject()
        // Required values are checked in argument order. If both id and settings are missing, only
        // the id error is thrown.
        return com.yandex.bank.feature.card.internal.network.dto.CarouselCardDetails(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            productType = productType ?: throw
                com.squareup.moshi.internal.Util.missingProperty(
                    "productType",
                    "product_type",
                    reader
                ),
            nfcInfo = nfcInfo ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "nfcInfo",
                "nfc_info",
                reader
            ),
            title = title,
            subtitle = subtitle,
            skin = skin,
            expirationDate = expirationDate,
            status = status,
            paymentSystem = paymentSystem,
            tokens = tokens,
            clientCanBlock = clientCanBlock,
            blockReason = blockReason,
            supportUrl = supportUrl,
            settings = settings ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "settings",
                "settings",
                reader
            ),
            buttons = buttons
        )
    }

    /**
     * Writes all fifteen keys in table order, including optional ones, and gives each value, null
     * or not, to its delegate adapter.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.yandex.bank.feature.card.internal.network.dto.CarouselCardDetails?): kotlin.Unit {
        if (value_ == null) {
            // A null top-level value is refused. Callers that need null support have to wrap this
            // adapter with nullSafe().
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("product_type")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("nfc_info")
        nfcInfoAdapter.toJson(writer, value_.nfcInfo)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("card_skin")
        skinAdapter.toJson(writer, value_.skin)
        writer.name("expiration_date")
        titleAdapter.toJson(writer, value_.expirationDate)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("payment_system")
        paymentSystemAdapter.toJson(writer, value_.paymentSystem)
        writer.name("tokens")
        tokensAdapter.toJson(writer, value_.tokens)
        writer.name("client_can_block")
        clientCanBlockAdapter.toJson(writer, value_.clientCanBlock)
        writer.name("block_reason")
        titleAdapter.toJson(writer, value_.blockReason)
        writer.name("support_url")
        titleAdapter.toJson(writer, value_.supportUrl)
        writer.name("settings")
        settingsAdapter.toJson(writer, value_.settings)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    /**
     * The builder capacity of 41 is the exact output length: 21 characters for
     * "GeneratedJsonAdapter(", 19 for "CarouselCardDetails" and 1 for ')'.
     */
    override fun toString(): kotlin.String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("CarouselCardDetails").append(')')
        }
}
