/*
 * Turns each InMessage subtype into the Gson tree that PlusWebMessagesAdapter turns into a string
 * for the JavaScript side. serialize dispatches on the runtime subtype. Nearly every branch builds
 * an envelope of type, trackId and payload, and a private helper for each subtype fills the
 * payload by hand with fixed keys. Enum fields are written as their lowercased constant names, and
 * nested helpers such as serializeProductDetails and serializePeriod build product lists from the
 * inside out. The helpers keep no state, and the injected Gson is used only for wallet payloads.
 */
package com.yandex.plus.home.webview.bridge

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.yandex.plus.home.api.banksdk.wallet.WalletInfo
import java.lang.reflect.Type

/**
 * Holds only the Gson instance. Every other payload is assembled key by key, so renaming a Kotlin
 * property changes the JSON only inside wallet payloads.
 */
public class PlusInMessageSerializer(
    private val gson: Gson,
) : JsonSerializer<InMessage> {

    /**
     * The when is used as an expression with no else branch, so it must cover every InMessage
     * subtype. A new subtype will not compile until it is given a branch here.
     */
    override fun serialize(
        src: InMessage?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = when (src) {
        // A null message becomes JSON null instead of an envelope.
        null -> JsonNull.INSTANCE
        is InMessage.OptionStatusesChanged -> serializeOptionStatusesChanged(src)
        is InMessage.OptionStatusResponse -> JsonObject().apply {
            // The branches below share the envelope shape {"type": messageType, "trackId":
            // trackId, "payload": {...}}; only the payload helper differs between them.
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeOptionStatusResponse(src))
        }
        is InMessage.ChangeOptionStatusResponse -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeChangeOptionStatusResponse(src))
        }
        is InMessage.UserCardResponse -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeUserCardResponse(src))
        }
        is InMessage.LogoutResponse -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeLogoutResponse(src))
        }
        is InMessage.BroadcastEvent -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeBroadcastEvent(src))
        }
        is InMessage.BankStateMessage -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeBankState(src))
        }
        is InMessage.GetProductsResponse.Products -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeProducts(src))
        }
        is InMessage.GetProductsResponse.Error -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeProductsError(src))
        }
        is InMessage.PurchaseChoseCardResponse -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializePurchaseChoseCardResponse(src))
        }
        is InMessage.PurchaseProductButtonStatus -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializePurchaseProductButtonStatus(src))
        }
        is InMessage.PurchaseProductClick -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializePurchaseProductClick(src))
        }
        is InMessage.PurchaseProductResponse -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializePurchaseProductResponse(src))
        }
        is InMessage.PurchaseProductResult -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializePurchaseProductResult(src))
        }
        is InMessage.StoryIsVisibleEvent -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializeStoryIsVisibleEvent(src))
        }
        is InMessage.WalletStateMessage,
        is InMessage.WalletStateResponse -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            // Here src is only known to be one of the two wallet types, so safe casts read
            // walletInfo from whichever one it is, and either may give null.
            val walletInfo: WalletInfo? = (src as? InMessage.WalletStateMessage)?.walletInfo
                ?: (src as? InMessage.WalletStateResponse)?.walletInfo
            // Without a known wallet state the payload reports an "unknown" state
            add(
                "payload",
                if (walletInfo?.state != null) {
                    // The whole WalletInfo is written through the injected Gson, so its keys
                    // follow that Gson's field naming. A WalletInfo whose state is null loses all
                    // its other fields and is sent as the unknown placeholder.
                    gson.toJsonTree(walletInfo)
                } else {
                    JsonObject().apply {
                        addProperty("state", "unknown")
                    }
                }
            )
        }
        is InMessage.PurchaseProductAutoStart -> JsonObject().apply {
            addProperty("type", src.messageType)
            addProperty("trackId", src.trackId)
            add("payload", serializePurchaseProductAutoStart(src))
        }
    }

    /**
     * Writes the duration and an array of amount and currency pairs, with price.value renamed to
     * amount. When prices is null the array is still present but empty, for example {"duration":
     * d, "prices": []}.
     */
    private fun serializePeriod(period: InMessage.GetProductsResponse.ProductDetails.Period): JsonElement = JsonObject().apply {
        addProperty("duration", period.duration)
        add("prices", JsonArray().apply {
            period.prices?.forEach { price ->
                add(JsonObject().apply {
                    addProperty("amount", price.value)
                    addProperty("currency", price.currency)
                })
            }
        })
    }

    /**
     * Only SUBSCRIPTION is handled and the when has no else, so a new Type value needs its own
     * branch. offerText, offerSubText, trialPeriod and introPeriod are left out entirely when
     * null, while id, commonPeriod and family are always written.
     */
    private fun serializeProductDetails(productDetails: InMessage.GetProductsResponse.ProductDetails): JsonElement {
        return when (productDetails.productType) {
            InMessage.GetProductsResponse.ProductDetails.Type.SUBSCRIPTION -> {
                JsonObject().apply {
                    addProperty("productType", "subscription")
                    addProperty("id", productDetails.id)
                    productDetails.offerText?.let { addProperty("offerText", it) }
                    productDetails.offerSubText?.let { addProperty("offerSubText", it) }
                    add("commonPeriod", serializePeriod(productDetails.commonPeriod))
                    productDetails.trialPeriod?.let { add("trialPeriod", serializePeriod(it)) }
                    productDetails.introPeriod?.let { add("introPeriod", serializePeriod(it)) }
                    addProperty("family", productDetails.family)
                }
            }
        }
    }

    /**
     * Produces {"exceptions": [...]} with one entry per attempt, in list order. An exception
     * without a message gives "exception": null, and a failure with no attempts gives an empty
     * array. Unlike Success, no state key is written.
     */
    private fun serializeFailure(failure: InMessage.BankStateMessage.Failure): JsonElement {
        return JsonObject().apply {
            val exceptionsArray = failure.attempts.map {
                JsonObject().apply {
                    addProperty("exception", it.exception.message)
                    addProperty("traceId", it.traceId)
                }
            }
            add("exceptions", JsonArray().apply { exceptionsArray.forEach { add(it) } })
        }
    }

    private fun serializeSuccess(success: InMessage.BankStateMessage.Success): JsonElement {
        return JsonObject().apply {
            addProperty("state", success.state)
            addProperty("traceId", success.traceId)
        }
    }

    /**
     * Picks the payload shape by outcome: a list of failed attempts, or a state with its traceId.
     */
    private fun serializeBankState(bankState: InMessage.BankStateMessage): JsonElement {
        return when (bankState) {
            is InMessage.BankStateMessage.Failure -> serializeFailure(bankState)
            is InMessage.BankStateMessage.Success -> serializeSuccess(bankState)
        }
    }

    private fun serializeBroadcastEvent(broadcastEvent: InMessage.BroadcastEvent): JsonElement {
        return JsonObject().apply {
            addProperty("event", broadcastEvent.data.event)
            addProperty("params", broadcastEvent.data.params)
        }
    }

    /**
     * Writes the same four fields as serializeOptionStatusResponse plus errorMessage. If
     * errorMessage is null, Gson's addProperty still writes the key, as JSON null.
     */
    private fun serializeChangeOptionStatusResponse(response: InMessage.ChangeOptionStatusResponse): JsonElement =
        JsonObject().apply {
            addProperty("optionId", response.optionId)
            addProperty("currentStatus", response.currentStatus)
            addProperty("disabled", response.disabled)
            addProperty("show", response.show)
            addProperty("errorMessage", response.errorMessage)
        }

    /**
     * No detail from the error object is sent; the payload is just {"error": true}.
     */
    private fun serializeProductsError(error: InMessage.GetProductsResponse.Error): JsonElement {
        return JsonObject().apply {
            addProperty("error", true)
        }
    }

    /**
     * Each product becomes {"available": ..., "product": {...}}, in list order. An empty list
     * yields {"error": false, "products": []}.
     */
    private fun serializeProducts(products: InMessage.GetProductsResponse.Products): JsonElement =
        JsonObject().apply {
            addProperty("error", false)
            add("products", JsonArray().apply {
                products.products.forEach { product ->
                    add(JsonObject().apply {
                        addProperty("available", product.available)
                        add("product", serializeProductDetails(product.productDetails))
                    })
                }
            })
        }

    /**
     * Kotlin's lowercase() uses the invariant locale, so a constant named SUCCESS would become
     * "success" whatever the device language. The same rule holds for the other name.lowercase()
     * calls below.
     */
    private fun serializeLogoutResponse(response: InMessage.LogoutResponse): JsonElement =
        JsonObject().apply {
            addProperty("status", response.logoutStatus.name.lowercase())
        }

    private fun serializeOptionStatusResponse(response: InMessage.OptionStatusResponse): JsonElement =
        JsonObject().apply {
            addProperty("optionId", response.optionId)
            addProperty("currentStatus", response.currentStatus)
            addProperty("disabled", response.disabled)
            addProperty("show", response.show)
        }

    private fun serializeOptionStatusesChanged(optionStatusesChanged: InMessage.OptionStatusesChanged): JsonElement =
        JsonObject().apply {
            addProperty("type", "OPTION_STATUSES_CHANGED_EVENT")
        }

    private fun serializePurchaseChoseCardResponse(response: InMessage.PurchaseChoseCardResponse): JsonElement =
        JsonObject().apply {
            addProperty("purchaseType", response.purchaseType.name.lowercase())
            addProperty("status", response.status.name.lowercase())
            // Because of errorType?.value, the errorType key is kept even when there is no error:
            // a null errorType is written as "errorType": null.
            addProperty("errorType", response.errorType?.value)
        }

    private fun serializePurchaseProductAutoStart(response: InMessage.PurchaseProductAutoStart): JsonElement =
        JsonObject().apply {
            addProperty("purchaseType", response.purchaseType.name.lowercase())
            addProperty("offerType", response.offerType.name.lowercase())
        }

    private fun serializePurchaseProductButtonStatus(response: InMessage.PurchaseProductButtonStatus): JsonElement =
        JsonObject().apply {
            addProperty("purchaseType", response.purchaseType.name.lowercase())
            addProperty("status", response.status.name.lowercase())
            addProperty("errorType", response.errorType?.value)
        }

    /**
     * This payload has its own "type" key, holding response.type lowercased. It is separate from
     * the envelope's type.
     */
    private fun serializePurchaseProductClick(response: InMessage.PurchaseProductClick): JsonElement =
        JsonObject().apply {
            addProperty("purchaseType", response.purchaseType.name.lowercase())
            addProperty("type", response.type.name.lowercase())
        }

    private fun serializePurchaseProductResponse(response: InMessage.PurchaseProductResponse): JsonElement =
        JsonObject().apply {
            addProperty("purchaseType", response.purchaseType.name.lowercase())
            addProperty("status", response.status.name.lowercase())
            addProperty("errorType", response.errorType?.value)
        }

    private fun serializePurchaseProductResult(response: InMessage.PurchaseProductResult): JsonElement =
        JsonObject().apply {
            addProperty("purchaseType", response.purchaseType.name.lowercase())
            addProperty("status", response.status.name.lowercase())
            // errorType is written as it stands, without the .value lookup used by the other
            // purchase payloads.
            addProperty("errorType", response.errorType)
        }

    private fun serializeStoryIsVisibleEvent(response: InMessage.StoryIsVisibleEvent): JsonElement =
        JsonObject().apply {
            addProperty("controlType", response.controlType.name.lowercase())
            addProperty("type", response.type.name.lowercase())
        }

    private fun serializeUserCardResponse(response: InMessage.UserCardResponse): JsonElement =
        JsonObject().apply {
            // The defaultCard key is always present. It holds {"paymentMethodId": id} when an id
            // is known and JSON null otherwise.
            add(
                "defaultCard",
                response.paymentMethodId
                    ?.let {
                        JsonObject().apply {
                            addProperty("paymentMethodId", it)
                        }
                    } ?: JsonNull.INSTANCE
            )
        }
}
