/*
 * The horizontal placement of a full-screen text block, stored in
 * CommunicationFullScreenText.alignment.
 */
package com.yandex.bank.core.stories.dto

enum class HorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
