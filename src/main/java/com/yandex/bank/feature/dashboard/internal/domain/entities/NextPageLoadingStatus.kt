package com.yandex.bank.feature.dashboard.internal.domain.entities

/**
 * Статус загрузки следующей страницы
 *
 * IN_PROGRESS - Загрузка в процессе
 *
 * FINISH - Загрузка завершилась успехом
 *
 * ERROR - Загрузка с ошибкой
 */
enum class NextPageLoadingStatus {
    /**
     * Declaration order sets ordinals: IN_PROGRESS 0, FINISH 1, ERROR 2.
     */
    IN_PROGRESS,
    FINISH,
    ERROR
}
