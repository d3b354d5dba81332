/*
 * The two values a StoryItem's mode field can hold.
 */
package com.yandex.bank.core.stories.dto

enum class StoryItemMode {
    DIVKIT,
    FULL_SCREEN
}
