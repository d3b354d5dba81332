/*
 * Immutable model of an account creation request's outcome: a required request id and Status, plus
 * optional title, subtitle, support URL and agreement id. equals, hashCode and toString are
 * written by hand over all six fields, which gives it data-class behaviour without copy or
 * component functions. The class check uses javaClass, so a subclass instance never equals a base
 * instance.
 */
package com.yandex.bank.feature.savings.internal.entities

internal class SavingsAccountCreationStatusEntity(
    val requestId: String,
    val requestStatus: Status,
    val statusTitle: String?,
    val statusSubtitle: String?,
    val supportUrl: String?,
    val agreementId: String?,
) {
    enum class Status {
        FAIL,
        SUCCESS,
        TIMEOUT,
        PROCESSING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using "is" keeps equals symmetric if a subclass
        // ever exists.
        if (javaClass != other?.javaClass) return false

        other as SavingsAccountCreationStatusEntity

        if (requestId != other.requestId) return false
        if (requestStatus != other.requestStatus) return false
        if (statusTitle != other.statusTitle) return false
        if (statusSubtitle != other.statusSubtitle) return false
        if (supportUrl != other.supportUrl) return false
        if (agreementId != other.agreementId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step computes result = 31 * result + fieldHash, and a null optional field adds 0;
        // with every optional field null, the result is the two required hashes folded and then
        // multiplied by 31 four times.
        var result = requestId.hashCode()
        result = 31 * result + requestStatus.hashCode()
        result = 31 * result + (statusTitle?.hashCode() ?: 0)
        result = 31 * result + (statusSubtitle?.hashCode() ?: 0)
        result = 31 * result + (supportUrl?.hashCode() ?: 0)
        result = 31 * result + (agreementId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including a null as "null", so the string can contain the support URL
     * and agreement id.
     */
    override fun toString(): String {
        return "SavingsAccountCreationStatusEntity(requestId=$requestId, requestStatus=$requestStatus, " +
            "statusTitle=$statusTitle, statusSubtitle=$statusSubtitle, supportUrl=$supportUrl, " +
            "agreementId=$agreementId)"
    }
}
