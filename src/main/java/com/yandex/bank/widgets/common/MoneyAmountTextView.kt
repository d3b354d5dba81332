/*
 * Declares four display states: normal, success, error and processing.
 */
package com.yandex.bank.widgets.common

enum class State {
    NORMAL,

    SUCCESS,

    ERROR,

    PROCESSING
}
