/*
 * Wraps a mutable shown flag that defaults to NOT_SHOWED, with equality and hashing based on its
 * current status value.
 */
package com.yandex.bank.sdk.common.entities

class FullscreenBannerStatus(
    var status: Status = Status.NOT_SHOWED,
) {
    enum class Status {
        SHOWED,
        NOT_SHOWED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullscreenBannerStatus) return false

        return status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "FullscreenBannerStatus(status=$status)"
    }
}
