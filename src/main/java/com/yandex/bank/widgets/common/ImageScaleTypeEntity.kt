/*
 * Image scaling modes, each carrying an integer code from 0 to 4.
 */
package com.yandex.bank.widgets.common

enum class ImageScaleTypeEntity(val value: Int) {
    FIT_TOP(0),
    FIT_CENTER(1),
    FIT_BOTTOM(2),
    FIT_XY(3),
    DEFAULT(4);
}
