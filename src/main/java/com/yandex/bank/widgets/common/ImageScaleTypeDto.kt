/*
 * Lists image scaling modes, including a LEGACY option, as plain constants.
 */
package com.yandex.bank.widgets.common

enum class ImageScaleTypeDto {
    FIT_TOP,
    FIT_CENTER,
    FIT_BOTTOM,
    FIT_XY,
    LEGACY;
}
