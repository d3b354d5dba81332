// Stand-in for the bank SDK's banner contract (missing from this checkout; banner.BannerEntity,
// banner.EventId and banner.LayoutId to its callers): a banner is told apart by the event it
// reports and the layout it is drawn with.
package com.yandex.bank.feature.banners.api

interface BannerEntity {

    val eventId: EventId

    val layoutId: LayoutId
}

@JvmInline
value class EventId(val value: String)

@JvmInline
value class LayoutId(val value: String)
