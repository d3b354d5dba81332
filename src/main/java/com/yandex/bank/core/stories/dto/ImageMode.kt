/*
 * The two values that CommunicationFullScreenImage's required mode field can hold.
 */
package com.yandex.bank.core.stories.dto

enum class ImageMode {
    LOCAL,
    REMOTE
}
