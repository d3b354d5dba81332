/*
 * Two auth modes a redirect URL can carry, stored by name.
 */
package com.yandex.bank.feature.redirect.url.api

enum class RedirectUrlAuth {
    NONE,
    YANDEX
}
