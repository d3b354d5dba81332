/*
 * Three states that a me2me pull confirmation can be in.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.me2me.pull

enum class Status {
    INITIAL,
    CONFIRMED,
    CONFIRMING_PROGRESS
}
