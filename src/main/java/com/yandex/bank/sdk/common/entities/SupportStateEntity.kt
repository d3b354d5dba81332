/*
 * Maps each support chat state to the icon and text resource shown for it, so a state carries its
 * own presentation. AVAILABLE uses the plain chat resources, and HAS_UNREAD_MESSAGES uses the
 * unread variants of both.
 */
package com.yandex.bank.sdk.common.entities

import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.R.string as Strings
import com.yandex.bank.widgets.common.Drawables

/**
 * @param icon иконка чата поддержки.
 * @param textDescription текстовое описание чата поддержки.
 */
enum class SupportStateEntity(
    val icon: ImageModel,
    val textDescription: Text,
) {
    AVAILABLE(
        icon = ImageModel.Resource(Drawables.supportChat),
        textDescription = Text.fromResource(Strings.supportChatAvailable),
    ),

    HAS_UNREAD_MESSAGES(
        icon = ImageModel.Resource(Drawables.supportChatUnread),
        textDescription = Text.fromResource(Strings.supportChatUnreadMessages),
    );
}
