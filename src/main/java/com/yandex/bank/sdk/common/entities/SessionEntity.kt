/*
 * Holds the state of one session as eleven properties: its UUID, the Action to take next with an
 * optional ActionReason, several URLs, the SessionApplicationEntity list, pin attempts left and a
 * product to open. Unlike SessionApplicationEntity it is not Parcelable. Equality and hashing go
 * field by field over all eleven properties, so two sessions with equal values are interchangeable
 * as map or set keys.
 */
package com.yandex.bank.sdk.common.entities

import com.yandex.bank.sdk.api.entities.YandexBankProduct

internal class SessionEntity(
    val sessionUUID: String,
    val yandexUid: String?,
    val action: Action,
    val deeplink: String?,
    val supportUrl: String,
    val startLandingUrl: String?,
    val applications: List<SessionApplicationEntity>,
    val authorizationTrackId: String?,
    val pinAttemptsLeft: Int?,
    val actionReason: ActionReason?,
    val productToOpen: YandexBankProduct?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEntity) return false

        if (sessionUUID != other.sessionUUID) return false
        if (yandexUid != other.yandexUid) return false
        if (action != other.action) return false
        if (deeplink != other.deeplink) return false
        if (supportUrl != other.supportUrl) return false
        if (startLandingUrl != other.startLandingUrl) return false
        // List equality is element by element and in order, relying on
        // SessionApplicationEntity.equals, so the same applications in a different order compare
        // unequal.
        if (applications != other.applications) return false
        if (authorizationTrackId != other.authorizationTrackId) return false
        if (pinAttemptsLeft != other.pinAttemptsLeft) return false
        if (actionReason != other.actionReason) return false
        if (productToOpen != other.productToOpen) return false

        return true
    }

    /**
     * Each step computes 31 * previous + fieldHash. For example, with only the first two fields,
     * sessionUUID hash 5 and a null yandexUid gives 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = sessionUUID.hashCode()
        // A null optional value contributes 0, the same as a present value whose hash happens to
        // be 0.
        result = 31 * result + (yandexUid?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + supportUrl.hashCode()
        result = 31 * result + (startLandingUrl?.hashCode() ?: 0)
        result = 31 * result + applications.hashCode()
        result = 31 * result + (authorizationTrackId?.hashCode() ?: 0)
        result = 31 * result + (pinAttemptsLeft?.hashCode() ?: 0)
        result = 31 * result + (actionReason?.hashCode() ?: 0)
        result = 31 * result + (productToOpen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SessionEntity(sessionUUID=$sessionUUID, yandexUid=$yandexUid, " +
                "action=$action, deeplink=$deeplink, supportUrl=$supportUrl, " +
                "startLandingUrl=$startLandingUrl, applications=$applications, " +
                "authorizationTrackId=$authorizationTrackId, pinAttemptsLeft=$pinAttemptsLeft, " +
                "actionReason=$actionReason, productToOpen=$productToOpen)"
    }

    /**
     * Enum hashCode is identity-based, so a session's hash code can differ between processes even
     * when its values are equal.
     */
    internal enum class Action {
        NONE,
        AUTHORIZATION,
        PASSPORT_REGISTRATION,
        BANK_REGISTRATION,
        APPLICATION_STATUS_CHECK,
        SUPPORT,
        AM_TOKEN_UPDATE,
        APP_UPDATE,
        PIN_TOKEN_CLEAR,
        PIN_TOKEN_REISSUE,
        PIN_TOKEN_RETRY,
        OPEN_PRODUCT,
        OPEN_DEEPLINK
    }

    /**
     * Both constants carry the PIN_TOKEN_REISSUE prefix, but nothing in this class checks them
     * against the chosen action.
     */
    internal enum class ActionReason {
        PIN_TOKEN_REISSUE_TOO_MANY_FAILED_ATTEMPTS,
        PIN_TOKEN_REISSUE_REGISTRATION
    }
}
