/*
 * Turns JSON messages sent out of the web page into typed OutMessage values for the Plus home web
 * view bridge. deserialize reads the envelope's type, optional trackId and optional payload
 * object, then dispatches on type: types that carry no data are built directly, and the rest run a
 * block through parseMessage, which yields OutMessage.Unknown when the payload is absent or the
 * block returns null. Presentation options shared by OPEN_LINK and OPEN_SMART go through
 * parsePresentationOptionsFrom, which delegates to the header, modal height and open format
 * helpers. Enum fields read with parseEnum become null when unrecognized.
 */
package com.yandex.plus.home.webview.bridge

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.yandex.plus.home.webview.toolbar.ToolbarNavigationType
import openformat.OpenFormat
import toolbar.NavigationTypeDefaults
import java.lang.reflect.Type

/**
 * The injected Gson is used only to map each OPEN_STORIES_LIST entry to StoryUrl, not for the
 * envelope itself.
 */
internal class PlusOutMessageDeserializer(
    private val gson: Gson
) : JsonDeserializer<OutMessage> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): OutMessage {
        // A null element short-circuits to Unknown before any field is read.
        val jsonObject = json?.asJsonObject ?: return OutMessage.Unknown
        // A payload that is missing, or is a string, array or primitive, becomes null, so every
        // parseMessage branch then yields Unknown.
        val payload = jsonObject.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject
        // trackId is optional and is passed through unchanged, including null, to every message
        // built below.
        val trackId = jsonObject.getAsJsonPrimitive("trackId")?.asString
        // Type names are matched exactly and case-sensitively, so "ready" falls to the else branch
        // and gives Unknown.
        return when (jsonObject.getAsJsonPrimitive("type").asString) {
            "OPEN_LINK" -> payload.parseMessage {
                val url = Uri.parse(it.getAsJsonPrimitive("url").asString)
                // valueOf is called on the raw string with no uppercasing, unlike parseEnum, so a
                // name in the wrong case or an unknown name throws IllegalArgumentException out of
                // deserialize instead of giving Unknown.
                val urlType = OutMessage.OpenUrl.UrlType.valueOf(
                    it.getAsJsonPrimitive("urlType").asString,
                )
                // openType and needAuth are optional; an absent key leaves them null, but a
                // present unknown openType still throws from valueOf.
                val openType = it.getAsJsonPrimitive("openType")?.asString?.let { openType ->
                    OutMessage.OpenUrl.OpenType.valueOf(openType)
                }
                val needAuth = it.getAsJsonPrimitive("needAuth")?.asBoolean
                val presentationOptions = parsePresentationOptionsFrom(it)
                OutMessage.OpenUrl(
                    trackId,
                    url,
                    urlType,
                    openType,
                    needAuth,
                    presentationOptions
                )
            }

            "OPEN_STORIES" -> payload.parseMessage {
                val url = it.getAsJsonPrimitive("url").asString
                val data = it.getAsJsonPrimitive("data")?.asString
                val id = it.getAsJsonPrimitive("id")?.asString
                OutMessage.OpenStories(
                    trackId,
                    url,
                    data,
                    id
                )
            }

            "SHOW_NEXT_STORY" -> OutMessage.ShowNextStoryEvent(trackId)
            "SHOW_PREV_STORY" -> OutMessage.ShowPrevStoryEvent(trackId)
            "READY" -> OutMessage.Ready(trackId)
            "READY_FOR_MESSAGES" -> OutMessage.ReadyForMessaging(trackId)
            "USER_BOUGHT_SUBSCRIPTION" -> payload.parseMessage {
                OutMessage.UserBoughtSubscription(
                    trackId = trackId,
                    productId = it.getAsJsonPrimitive("productId").asString
                )
            }

            "USER_TAPPED_SUBSCRIPTION" -> OutMessage.UserTappedSubscription(trackId)
            "NEED_AUTHORIZATION" -> payload.parseMessage {
                val reason = OutMessage.NeedAuthorization.Reason.valueOf(
                    it.getAsJsonPrimitive("reason").asString
                )
                val callbackUrl = it.getAsJsonPrimitive("callbackUrl").asString
                OutMessage.NeedAuthorization(trackId, reason, callbackUrl)
            }

            "MINI_STORY_IS_READY" -> OutMessage.MiniStoryIsReadyEvent(trackId)
            "MINI_STORY_IS_SHOWN" -> payload.parseMessage {
                // This nested "type" is the payload's own field, not the envelope type; it is
                // uppercased before valueOf, so "next" and "NEXT" both match, while an unknown
                // name throws.
                val type = it.getAsJsonPrimitive("type")
                    ?.asString?.uppercase()
                    ?.let { type -> OutMessage.MiniStoryIsShownEvent.MiniStoryNavigationType.valueOf(type) }
                val id = it.getAsJsonPrimitive("id").asString
                OutMessage.MiniStoryIsShownEvent(
                    trackId = trackId,
                    type = type,
                    id = id
                )
            }

            "WALLET_STATE_REQUEST" -> OutMessage.WalletStateRequest(trackId)
            "WALLET_ACTION_AUTHORIZE" -> OutMessage.WalletActionAuthorize(trackId)
            "WALLET_ACTION_PROFILE" -> OutMessage.WalletActionProfile(trackId)
            "WALLET_ACTION_ADD_FUNDS" -> OutMessage.WalletActionAddFunds(trackId)
            "WALLET_STATE_RECEIVED" -> OutMessage.WalletStateReceived(trackId)
            "BANK_PARAMS_UPDATE" -> payload.parseMessage {
                // The whole payload object is passed on as its JSON text rather than as individual
                // fields.
                OutMessage.BankParamsUpdate(trackId, it.toString())
            }

            "BANK_STATE_REQUEST" -> OutMessage.BankStateRequest(trackId)
            "BANK_STATE_RECEIVED" -> OutMessage.BankStateReceived(trackId)
            "USER_CARDS_REQUEST" -> OutMessage.UserCardRequest(trackId)
            "OPTION_STATUS_REQUEST" -> payload.parseMessage {
                val optionId = it.getAsJsonPrimitive("optionId").asString
                OutMessage.OptionStatusRequest(trackId, optionId)
            }

            "CHANGE_OPTION_STATUS_REQUEST" -> payload.parseMessage {
                val optionId = it.getAsJsonPrimitive("optionId").asString
                val newStatus = it.getAsJsonPrimitive("newStatus").asBoolean
                OutMessage.ChangeOptionStatusRequest(trackId, optionId, newStatus)
            }

            "OPEN_LOG_OUT_REQUEST" -> OutMessage.LogoutRequest(trackId)
            "CLOSE_STORIES" -> OutMessage.CloseStories(trackId)

            "SHOW_PURCHASE_BUTTON" -> OutMessage.ShowPurchaseButton(trackId)
            "PURCHASE_BUTTON_SHOWN" -> payload.parseMessage {
                // PurchaseType.fromString gets the raw purchaseType string; how unknown values map
                // is decided there.
                val type = PurchaseType.fromString(it.getAsJsonPrimitive("purchaseType").asString)
                val productId = it.getAsJsonPrimitive("productId").asString
                OutMessage.PurchaseButtonShown(trackId, type, productId)
            }

            "GET_PRODUCTS_REQUEST" -> OutMessage.GetProductsRequest(trackId)
            "PURCHASE_PRODUCT_REQUEST" -> payload.parseMessage {
                val type = PurchaseType.fromString(it.getAsJsonPrimitive("purchaseType").asString)
                // An absent forceSelectCard counts as false, while target stays null when absent.
                val forceSelectCard = it.getAsJsonPrimitive("forceSelectCard")?.asBoolean ?: false
                val productId = it.getAsJsonPrimitive("productId").asString
                val target = it.getAsJsonPrimitive("target")?.asString
                OutMessage.PurchaseProductRequest(
                    trackId,
                    type,
                    productId,
                    target,
                    forceSelectCard
                )
            }

            "SUCCESS_SCREEN_SHOWN" -> payload.parseMessage {
                // parseEnum makes an unknown or differently cased offerType null instead of
                // failing the whole message.
                val offerType = parseEnum(
                    it.getAsJsonPrimitive("offerType"),
                    InMessage.PurchaseProductAutoStart.OfferType::valueOf,
                )
                OutMessage.SuccessScreenShown(
                    trackId = trackId,
                    offerType = offerType,
                )
            }

            "SUCCESS_SCREEN_BUTTON_TAPPED" -> payload.parseMessage {
                val offerType = parseEnum(
                    it.getAsJsonPrimitive("offerType"),
                    InMessage.PurchaseProductAutoStart.OfferType::valueOf,
                )
                OutMessage.SuccessScreenButtonTapped(
                    trackId = trackId,
                    offerType = offerType,
                )
            }

            "CRITICAL_ERROR" -> payload.parseMessage {
                val message = it.getAsJsonPrimitive("message").asString
                OutMessage.CriticalError(trackId, message)
            }

            "UPDATE_TARGETS_STATE" -> payload.parseMessage {
                // A missing targets key or a non-array value leaves targets null, and the branch
                // ends as Unknown.
                val targets = it["targets"]?.takeIf { it.isJsonArray }?.asJsonArray
                // Unrecognized entries are dropped, and duplicates collapse in toSet; for
                // ["a","b"] where neither name is a Target, the list is empty, takeIf gives null,
                // and parseMessage returns Unknown.
                val options = targets?.mapNotNull {
                    parseEnum(it.asJsonPrimitive, OutMessage.UpdateTargetsState.Target::valueOf)
                }?.takeIf { it.isNotEmpty() }
                options?.let { OutMessage.UpdateTargetsState(trackId, it.toSet()) }
            }

            "SHOW_SERVICE_INFORMATION" -> payload.parseMessage {
                OutMessage.ShowServiceInfo(trackId, it.getAsJsonPrimitive("message").asString)
            }

            "SEND_BROADCAST_EVENT" -> payload.parseMessage {
                // Missing id or event become empty strings, so this branch still yields a message,
                // while params stays nullable.
                val broadcastId = it.getAsJsonPrimitive("id")?.asString.orEmpty()
                val event = it.getAsJsonPrimitive("event")?.asString.orEmpty()
                val params = it.getAsJsonPrimitive("params")?.asString
                val data = OutMessage.SendBroadcastEvent.SendBroadcastData(
                    id = broadcastId,
                    event = event,
                    params = params
                )
                OutMessage.SendBroadcastEvent(trackId, data)
            }

            "OPEN_STORIES_LIST" -> payload.parseMessage {
                // Each element of urls is mapped by Gson field by field, so StoryUrl's property
                // names define the accepted keys.
                val stories = it.getAsJsonArray("urls")
                val storiesList = stories.map { element ->
                    gson.fromJson(element, OutMessage.OpenStoriesList.StoryUrl::class.java)
                }
                OutMessage.OpenStoriesList(trackId, storiesList)
            }

            "CLOSE_CURRENT_WEBVIEW" -> OutMessage.CloseCurrentWebView(trackId)
            "OPEN_NATIVE_SHARING" -> payload.parseMessage {
                OutMessage.OpenNativeSharing(
                    trackId,
                    title = it.getAsJsonPrimitive("title")?.asString,
                    text = it.getAsJsonPrimitive("text").asString,
                    mimeType = it.getAsJsonPrimitive("mimeType").asString
                )
            }

            "SEND_METRICS" -> payload.parseMessage {
                // The metric keys are capitalized, unlike every other payload key read in this
                // method.
                val eventName = it.getAsJsonPrimitive("EventName")?.asString
                val eventValue = it.getAsJsonPrimitive("EventValue")?.asString
                when {
                    // A missing or empty name or value makes the block return null, which
                    // parseMessage turns into Unknown rather than sending a blank metric.
                    eventName.isNullOrEmpty() || eventValue.isNullOrEmpty() -> {
                        null
                    }

                    else -> OutMessage.SendMetricsEvent(trackId, eventName, eventValue)
                }
            }

            "OPEN_SMART" -> payload.parseMessage {
                // Both url and broadcastId are optional here, so OpenSmart can be built with
                // neither.
                val url = it.getAsJsonPrimitive("url")?.asString
                val broadcastId = it.getAsJsonPrimitive("broadcastId")?.asString

                OutMessage.OpenSmart(
                    trackId = trackId,
                    url = url,
                    broadcastId = broadcastId,
                    options = parsePresentationOptionsFrom(it)
                )
            }

            else -> OutMessage.Unknown
        }
    }

    /**
     * Reads the optional header object inside presentationOptions and returns null when there is
     * none. Absent flags default to showing the navigation bar and hiding the dash. A
     * navigationBarType that is absent or not a ToolbarNavigationType name falls back to
     * NavigationTypeDefaults.getDefault(), so the header never carries a null type.
     */
    private fun parseHeader(jsonObject: JsonObject): OutMessage.PresentationOptions.Header? {
        val header = jsonObject.getAsJsonObject("header") ?: return null
        val showNavigationBar = header.getAsJsonPrimitive("showNavigationBar")?.asBoolean ?: true
        val showDash = header.getAsJsonPrimitive("showDash")?.asBoolean ?: false
        val navigationBarType = header.getAsJsonPrimitive("navigationBarType")
            ?.let { parseEnum(it, ToolbarNavigationType::valueOf) }
            ?: NavigationTypeDefaults.getDefault()
        return OutMessage.PresentationOptions.Header(
            showNavigationBar,
            showDash,
            navigationBarType,
        )
    }

    /**
     * Reads modalHeight and returns it only when both parts parse; if either is missing or
     * invalid, the whole modal height is null. value is read through asString, so 50 and "50" both
     * give 50, while "50.5" or "auto" give null and discard the type too.
     */
    private fun parseModalHeight(jsonObject: JsonObject): OutMessage.PresentationOptions.ModalHeight? {
        val modalHeight = jsonObject.getAsJsonObject("modalHeight") ?: return null
        val type = modalHeight.getAsJsonPrimitive("type")?.let {
            parseEnum(it, OutMessage.PresentationOptions.ModalHeight.Type::valueOf)
        }
        val value = modalHeight.getAsJsonPrimitive("value")?.asString?.toIntOrNull()

        if (type == null || value == null) return null

        return OutMessage.PresentationOptions.ModalHeight(type, value)
    }

    /**
     * Reads presentationOptions from the payload; when the key is absent every field of the result
     * is null except openFormat, which is whatever OpenFormat.fromString returns for null.
     */
    private fun parsePresentationOptionsFrom(jsonObject: JsonObject): OutMessage.PresentationOptions {
        val presentationOptions = jsonObject.getAsJsonObject("presentationOptions")

        // The local named modalHeight holds the integer parsed from shadowAlpha and is passed as
        // shadowAlpha below; the modalHeight field comes from parseModalHeight instead.
        val modalHeight = presentationOptions?.getAsJsonPrimitive("shadowAlpha")?.asString?.toIntOrNull()

        val disableClose = presentationOptions?.getAsJsonPrimitive("disableClose")?.asBoolean

        return OutMessage.PresentationOptions(
            header = presentationOptions?.let { parseHeader(it) },
            openFormat = parseOpenFormat(presentationOptions),
            modalHeight = presentationOptions?.let { parseModalHeight(it) },
            shadowAlpha = modalHeight,
            disableClose = disableClose
        )
    }

    /**
     * Passes the openFormat string, or null when options or the key are absent, to
     * OpenFormat.fromString, which decides the fallback.
     */
    private fun parseOpenFormat(presentationOptions: JsonObject?) = OpenFormat.fromString(
        presentationOptions
            ?.getAsJsonPrimitive("openFormat")?.asString
    )

    /**
     * Uppercases the primitive's text before looking up the constant, so "primary" matches
     * PRIMARY. runCatching turns valueOf's IllegalArgumentException for unknown names into null.
     */
    private fun <E : Enum<E>> parseEnum(jsonPrimitive: JsonPrimitive, valueOf: (String) -> E): E? {
        return runCatching {
            valueOf(jsonPrimitive.asString.uppercase())
        }.getOrNull()
    }

    /**
     * A mutable holder for a nullable value that can be reassigned after construction.
     */
    data class Optional<T>(var value: T? = null)

    /**
     * Runs block on the payload. A null receiver or a null result from block both map to
     * OutMessage.Unknown, while exceptions thrown inside block propagate to the caller.
     */
    private fun JsonObject?.parseMessage(block: (JsonObject) -> OutMessage?): OutMessage {
        return this?.let(block) ?: OutMessage.Unknown
    }
}
