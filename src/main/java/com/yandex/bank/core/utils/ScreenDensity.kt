/*
 * Maps each listed screen density bucket to its float scale multiplier.
 */
package com.yandex.bank.core.utils

enum class ScreenDensity(val multiplier: Float) {
    HDPI(1.5F),
    XHDPI(2.0F),
    XXHDPI(3.0F),
    XXXHDPI(4.0F),
}
