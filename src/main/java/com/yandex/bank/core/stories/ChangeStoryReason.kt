package com.yandex.bank.core.stories

/**
 * Причины смены сториса, нужно для определения причины смены сториса в рассказах
 */
enum class ChangeStoryReason {
    /**
     * Сторис сменился по нажатию
     */
    STORIES_NEXT_CLICK,

    /**
     * Сторис сменился по нажатию на превью
     */
    STORIES_PREVIEW_CLICK,

    /**
     * Сторис сменился по истечении времени
     */
    STORIES_NEXT_TIME,

    /**
     * Сторис сменился по диплинку
     */
    STORIES_NEXT_DEEPLINK
}
