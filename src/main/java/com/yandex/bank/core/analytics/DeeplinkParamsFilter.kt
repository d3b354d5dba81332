/*
 * Lists the filter modes that can apply to deeplink parameters.
 */
package com.yandex.bank.core.analytics

enum class DeeplinkParamsFilter {
    REMOVE, FORMAT_URL, KEEP, MASK, UNKNOWN, MAP_RECURSIVE
}
