/*
 * Holds ButtonMode, the two ways a button can be hidden.
 */
package com.yandex.bank.feature.banners.api.view

interface MediumBannerViewContainer {

    enum class ButtonMode{
        GONE,
        INVISIBLE
    }

}
