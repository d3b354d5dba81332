package com.yandex.bank.core.stories.ui

/**
 * Fullscreen title padding modes
 *
 * @param paddingDp padding of the title in dp
 */
enum class CommunicationFullscreenTitlePaddingMode(val paddingDp: Int) {
    /**
     * Values are in dp and need converting to pixels before use.
     */
    ZERO(0),
    SINGLE(24),
    MULTIPLE(55),
}
