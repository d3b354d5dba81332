package com.yandex.bank.feature.autotopup.api.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Only title is non-null, so a response without it fails to parse. Any other field may be absent
 * or null.
 */
@d_2(generateAdapter = true)
internal data class AutoTopupWidgetDto(
    @c_2(name = "title")
    val title: String,
    @c_2(name = "description")
    val description: String?,
    @c_2(name = "payload")
    val payload: Payload?,
    @c_2(name = "switch")
    val switchState: SwitchState?,
    @c_2(name = "button")
    val buttonState: ButtonState?,
    @c_2(name = "themes")
    val themes: Themes<TopupWidgetTheme>?,
) {

    /**
     * Every payload field is nullable, so a partial payload still parses.
     */
    @d_2(generateAdapter = true)
    data class Payload(
        @c_2(name = "autotopup_id")
        val autoTopupId: String?,
        @c_2(name = "type")
        val type: AutoTopupType?,
        @c_2(name = "agreement_id")
        val agreementId: String?,
        @c_2(name = "payment_method_info")
        val paymentMethodInfo: PaymentMethodInfoDto?,
        @c_2(name = "money")
        val money: Money?,
        @c_2(name = "threshold")
        val threshold: Money?
    )

    enum class SwitchState {
        ON, OFF;
    }

    @d_2(generateAdapter = true)
    data class ButtonState(
        @c_2(name = "text")
        val text: String,
        @c_2(name = "action")
        val action: String
    )

}
