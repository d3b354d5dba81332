/*
 * Lists three subscription statuses: active, frozen and unsubscribed.
 */
package com.yandex.bank.feature.savings.internal.network.dto

internal enum class PlusSubscriptionStatusDto {
    ACTIVE,
    FROZEN,
    UNSUBSCRIBED,
}
