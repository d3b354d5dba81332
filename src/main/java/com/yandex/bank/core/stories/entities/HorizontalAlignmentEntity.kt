package com.yandex.bank.core.stories.entities

/**
 * Horizontal alignment of some view in parent container.
 */
enum class HorizontalAlignmentEntity {
    /** Align to the left of the parent. */
    LEFT,

    /** Align to the center of the parent. */
    CENTER,

    /** Align to the right of the parent. */
    RIGHT;
}
