package com.yandex.plus.pay.api.model

/**
 * Describes the vendor of in-app purchases.
 */
public enum class VendorType {
    APP_STORE,
    GOOGLE_PLAY,
    MICROSOFT_STORE,
    YANDEX,
    /**
     * Catch-all value for a vendor matching none of the constants above.
     */
    UNKNOWN,
}
