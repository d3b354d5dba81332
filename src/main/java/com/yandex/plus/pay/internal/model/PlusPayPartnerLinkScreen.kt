/*
 * Immutable data for a partner account-linking screen: the partner redirect URL, plus grouped
 * texts for the screen, a styled link-accounts button and a plain skip button.
 */
package com.yandex.plus.pay.internal.model

import com.yandex.plus.core.data.common.PlusColor
import com.yandex.plus.core.data.common.PlusThemedColor
import com.yandex.plus.core.data.common.PlusThemedImage

internal data class PlusPayPartnerLinkScreen(
    val partnerRedirectUrl: String,
    val screenParams: ScreenParams,
    val linkAccountsButtonParams: LinkAccountsButtonParams,
    val skipButtonParams: SkipButtonParams
) {

    data class SkipButtonParams(
        val text: String,
    )

    data class ScreenParams(
        val title: String,
        val subtitle: String
    )

    /**
     * Unlike the skip button, this one also carries themed text and background colors and a themed
     * icon.
     */
    data class LinkAccountsButtonParams(
        val text: String,
        val textColor: PlusThemedColor<PlusColor>,
        val backgroundColor: PlusThemedColor<PlusColor>,
        val iconUrl: PlusThemedImage,
    )
}
