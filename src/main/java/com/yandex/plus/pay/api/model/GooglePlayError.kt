/*
 * Maps each Google Play billing failure to the status string held in its status field.
 */
package com.yandex.plus.pay.api.model

enum class GooglePlayError(val status: String) {
    CANCEL("cancel"),
    CONNECTION_ERROR("connection_error"),
    BILLING_UNAVAILABLE("bilinng_unavailable"),
    PRODUCT_UNAVAILABLE("product_unavailable"),
    PURCHASE_UNSPECIFIED_STATE("purchase_unspecified_state"),
    BILLING_INTERNAL_ERROR("billing_internal_error")
}
