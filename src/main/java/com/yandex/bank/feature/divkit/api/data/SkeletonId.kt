/*
 * Lists known skeleton identifiers, each paired with its string value.
 */
package com.yandex.bank.feature.divkit.api.data

enum class SkeletonId(
    val value: String
) {
    Dashboard("dashboard"),
    UserCards("user_cards");
}
