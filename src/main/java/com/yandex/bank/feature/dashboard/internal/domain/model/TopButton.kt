/*
 * Describes one top button: its action string, themed image, tag, optional description text, and
 * whether it sits left or right.
 */
package com.yandex.bank.feature.dashboard.internal.domain.model

import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text

internal data class TopButton(
    val action: String,
    val image: ThemedImageUrlEntity,
    val tag: TopButtonTag,
    val descriptionText: Text?,
    val alignment: Alignment,
) {
    internal enum class Alignment {
        LEFT,
        RIGHT
    }
}
