// Stand-in for the bank SDK's full-screen story content entities (missing from this checkout;
// storycontent.* to StoryItemEntity): the domain form of the stories' communication DTOs (text with
// its alignment, bullets, the button group with its legal agreement).
package com.yandex.bank.core.stories.entities

import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.ImageModel

data class TextEntity(
    val text: Text,
    val alignment: Alignment
) {
    enum class Alignment {
        LEFT,
        CENTER,
        RIGHT
    }
}

data class BulletEntity(
    val title: Text?,
    val subtitle: Text?,
    val image: ImageModel?
)

data class ButtonGroup(
    val firstButton: Button,
    val secondButton: Button?,
    val legalAgreementHtml: String?
) {
    data class Button(
        val text: Text,
        val action: String
    )
}
