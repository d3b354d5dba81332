/*
 * Enumerates actions; findByName matches names case-insensitively and returns null for null or
 * unknown input.
 */
package com.yandex.bank.core.common.domain.entities

enum class Action {

    REGISTRATION,
    OPEN_PRODUCT;

    companion object {

        fun findByName(actionString: String?): Action? {
            return values().find { it.name.lowercase() == actionString?.lowercase() }
        }
    }
}
