/*
 * Holds a promo banner ready for display, with Text fields, an optional button and tap action, a
 * ColorModel theme and the ids required by BannerEntity.
 */
package com.yandex.bank.feature.banners.api

import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text


internal data class PromoBannerEntity(
    override val eventId: EventId,
    override val layoutId: LayoutId,
    val size: Size,
    val title: Text,
    val message: Text,
    val buttonText: Text?,
    val buttonAction: String?,
    val action: String?,
    val isClosable: Boolean,
    val theme: ColorModel
) : BannerEntity {

    enum class Size {
        SMALL,
        MEDIUM,
        BIG,
    }
}
