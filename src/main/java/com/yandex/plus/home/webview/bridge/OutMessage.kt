/*
 * Models, as a closed set of immutable values, each kind of message this bridge package exchanges
 * with a web page, so a receiver can branch on the concrete type and read the fields that kind
 * carries. Every kind exposes a nullable trackId. The nested enums and PresentationOptions
 * describe the choices and display settings some kinds carry. The types hold data only: nothing
 * here parses, sends or handles them, and only StoryUrl carries serialization annotations.
 */
package com.yandex.plus.home.webview.bridge

import android.net.Uri
import com.google.gson.annotations.SerializedName as c_2
import presentation.OpenFormat
import toolbar.ToolbarNavigationType

/**
 * Because the class is sealed, every subclass is declared in this file, so a when expression over
 * an OutMessage is exhaustive without an else branch; adding a kind makes such expressions fail to
 * compile until they handle it.
 */
sealed class OutMessage {

    /**
     * Declared on every kind so callers can read it without knowing the concrete type; null is
     * allowed, and Unknown always returns null.
     */
    abstract val trackId: String?

    data class ReadyForMessaging(
        override val trackId: String?
    ) : OutMessage()

    data class Ready(
        override val trackId: String?
    ) : OutMessage()

    data class UserTappedSubscription(
        override val trackId: String?
    ) : OutMessage()

    data class OptionStatusRequest(
        override val trackId: String?,
        val optionId: String
    ) : OutMessage()

    data class ChangeOptionStatusRequest(
        override val trackId: String?,
        val optionId: String,
        val newStatus: Boolean
    ) : OutMessage()

    data class UserBoughtSubscription(
        override val trackId: String?,
        val productId: String
    ) : OutMessage()

    data class UserCardRequest(
        override val trackId: String?
    ) : OutMessage()

    data class NeedAuthorization(
        override val trackId: String?,
        val reason: Reason,
        val callbackUrl: String
    ) : OutMessage() {
        // Both values come with a callbackUrl in the enclosing message; nothing here ties a
        // different URL to either reason.
        enum class Reason {
            AUTHORIZATION_ACTION,
            EXPIRED
        }
    }

    data class LogoutRequest(
        override val trackId: String?
    ) : OutMessage()

    data class CriticalError(
        override val trackId: String?,
        val message: String
    ) : OutMessage()

    /**
     * A field-less singleton; since it is a plain object rather than a data class, the override
     * makes it print as Unknown instead of the default class name and hash.
     */
    object Unknown : OutMessage() {
        override val trackId: String? = null
        override fun toString(): String {
            return "Unknown"
        }
    }

    data class SendBroadcastEvent(
        override val trackId: String?,
        val data: SendBroadcastData
    ) : OutMessage() {
        /**
         * All three fields are nullable and none is checked here, so a receiver must handle any of
         * them being absent.
         */
        data class SendBroadcastData(
            val id: String?,
            val event: String?,
            val params: String?
        )
    }

    data class WalletStateRequest(
        override val trackId: String?
    ) : OutMessage()

    data class WalletStateReceived(
        override val trackId: String?
    ) : OutMessage()

    data class WalletActionAuthorize(
        override val trackId: String?
    ) : OutMessage()

    data class WalletActionProfile(
        override val trackId: String?
    ) : OutMessage()

    data class WalletActionAddFunds(
        override val trackId: String?
    ) : OutMessage()

    data class BankStateRequest(
        override val trackId: String?
    ) : OutMessage()

    data class BankStateReceived(
        override val trackId: String?
    ) : OutMessage()

    data class BankParamsUpdate(
        override val trackId: String?,
        val requestParams: String
    ) : OutMessage()

    data class ShowServiceInfo(
        override val trackId: String?,
        val message: String?
    ) : OutMessage()

    data class SendMetricsEvent(
        override val trackId: String?,
        val eventName: String,
        val eventValue: String
    ) : OutMessage()

    data class GetProductsRequest(
        override val trackId: String?
    ) : OutMessage()

    data class PurchaseButtonShown(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val productId: String
    ) : OutMessage()

    /**
     * target may be null while forceSelectCard is always given; the trailing comma has no effect
     * on the class.
     */
    data class PurchaseProductRequest(
        override val trackId: String?,
        val purchaseType: PurchaseType,
        val productId: String,
        val target: String?,
        val forceSelectCard: Boolean,
    ) : OutMessage()

    data class ShowPurchaseButton(
        override val trackId: String?
    ) : OutMessage()

    /**
     * Being a Set, a target sent twice is kept once; ALL can appear alongside specific targets,
     * and nothing here resolves that overlap.
     */
    data class UpdateTargetsState(
        override val trackId: String?,
        val targets: Set<Target>
    ) : OutMessage() {
        enum class Target {
            ALL,
            PLUS_POINTS,
            BANK_STATE,
            FAMILY,
            PAYMENT_CONFIGURATION,
            PLAQUE,
            DAILY
        }
    }

    /**
     * offerType reuses the enum nested under InMessage.PurchaseProductAutoStart, so both
     * hierarchies share one set of values; null is allowed.
     */
    data class SuccessScreenShown(
        override val trackId: String?,
        val offerType: InMessage.PurchaseProductAutoStart.OfferType?
    ) : OutMessage()

    data class SuccessScreenButtonTapped(
        override val trackId: String?,
        val offerType: InMessage.PurchaseProductAutoStart.OfferType?
    ) : OutMessage()

    data class OpenSmart(
        override val trackId: String?,
        val url: String?,
        val broadcastId: String?,
        val options: PresentationOptions
    ) : OutMessage()

    data class CloseCurrentWebView(
        override val trackId: String?
    ) : OutMessage()

    data class OpenNativeSharing(
        override val trackId: String?,
        val title: String?,
        val text: String,
        val mimeType: String
    ) : OutMessage()

    data class OpenStories(
        override val trackId: String?,
        val url: String,
        val data: String?,
        val storyId: String?
    ) : OutMessage()

    data class CloseStories(
        override val trackId: String?
    ) : OutMessage()

    /**
     * Unlike OpenSmart and OpenStories, url is an already parsed Uri; openType and needAuth are
     * nullable, so not given stays distinct from any value.
     */
    data class OpenUrl(
        override val trackId: String?,
        val url: Uri,
        val urlType: UrlType,
        val openType: OpenType?,
        val needAuth: Boolean?,
        val options: PresentationOptions
    ) : OutMessage() {
        enum class UrlType {
            DEEPLINK,
            WEBLINK
        }

        enum class OpenType {
            IN,
            OUT
        }
    }

    data class OpenStoriesList(
        override val trackId: String?,
        val urls: List<StoryUrl>
    ) : OutMessage() {
        /**
         * Gson maps the JSON keys url, active, data and id to these fields through the
         * annotations, so renaming a property keeps its key; note that the key id fills storyId.
         */
        data class StoryUrl(
            @c_2("url") val url: String,
            @c_2("active") val active: Boolean,
            @c_2("data") val data: String?,
            @c_2("id") val storyId: String?
        ) {
            /**
             * Computed from url on every access, not stored; equal urls give equal hashes, but
             * different urls can collide, so the hash alone does not identify a story.
             */
            val urlHash get() = url.hashCode()
        }
    }

    data class MiniStoryIsReadyEvent(
        override val trackId: String?,
    ) : OutMessage()

    /**
     * type may be null while id is always present.
     */
    data class MiniStoryIsShownEvent(
        override val trackId: String?,
        val type: MiniStoryNavigationType?,
        val id: String,
    ) : OutMessage() {
        enum class MiniStoryNavigationType {
            NEXT,
            PREV
        }
    }

    data class ShowPrevStoryEvent(
        override val trackId: String?,
    ) : OutMessage()

    data class ShowNextStoryEvent(
        override val trackId: String?,
    ) : OutMessage()

    /**
     * Every field is nullable, so a message can set only some display settings and leave the rest
     * unset; OpenSmart and OpenUrl always carry a non-null instance.
     */
    data class PresentationOptions(
        val header: Header?,
        val openFormat: OpenFormat?,
        val modalHeight: ModalHeight?,
        val shadowAlpha: Int?,
        val disableClose: Boolean?
    ) {
        data class Header(
            val showNavigationBar: Boolean,
            val showDash: Boolean,
            val navigationType: ToolbarNavigationType
        )
        /**
         * value is read together with type, so the same number means a share under PERCENT and a
         * fixed size under FIXED; nothing here bounds it, so for example 150 with PERCENT is
         * representable.
         */
        data class ModalHeight(
            val type: Type,
            val value: Int,
        ) {
            enum class Type {
                PERCENT,
                FIXED
            }
        }
    }
}
