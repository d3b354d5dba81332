// Stand-in for the bank SDK's notification identifier (missing from this checkout;
// identifiers.NotificationId to NotificationEntity): the inline wrapper of a notification's id.
package com.yandex.bank.feature.banners.impl.domain.entities

@JvmInline
value class NotificationId(val value: String)
