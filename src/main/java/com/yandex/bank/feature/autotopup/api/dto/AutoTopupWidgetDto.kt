/*
 * Describes the JSON shape of an auto top-up widget: a required title plus optional description,
 * payload, switch state, button and themes. Moshi maps the snake_case keys to the Kotlin
 * properties through the @Json names. The nested payload carries the top-up identifiers, mode,
 * agreement, payment method, amount and threshold. Each payload field is nullable, so a partial
 * payload still parses.
 */
package com.yandex.bank.feature.autotopup.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class AutoTopupWidgetDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "payload")
    val payload: Payload?,
    @Json(name = "switch")
    val switchState: SwitchState?,
    @Json(name = "button")
    val buttonState: ButtonState?,
    @Json(name = "themes")
    val themes: Themes<TopupWidgetTheme>?,
) {

    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "autotopup_id")
        val autoTopupId: String?,
        @Json(name = "type")
        val type: AutoTopupType?,
        @Json(name = "agreement_id")
        val agreementId: String?,
        @Json(name = "payment_method_info")
        val paymentMethodInfo: PaymentMethodInfoDto?,
        @Json(name = "money")
        val money: Money?,
        @Json(name = "threshold")
        val threshold: Money?
    )

    /**
     * Read by constant name, so the JSON must send exactly ON or OFF.
     */
    enum class SwitchState {
        ON, OFF;
    }

    /**
     * Both fields are non-null, so a button object lacking text or action fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class ButtonState(
        @Json(name = "text")
        val text: String,
        @Json(name = "action")
        val action: String
    )

}
