/*
 * Immutable button model holding text, an action string, an optional Status and an optional
 * subtitle, with hand-written value semantics. equals compares all four fields and requires the
 * exact same runtime class. hashCode folds the same fields together with the multiplier 31, so any
 * new field must be added to both methods to keep equal objects hashing alike.
 */
package com.yandex.bank.feature.savings.internal.entities

internal class SavingsAccountButtonEntity(
    val text: String,
    val action: String,
    val status: Status?,
    val subtitle: String?,
) {
    enum class Status {
        LOCKED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsAccountButtonEntity

        if (text != other.text) return false
        if (action != other.action) return false
        if (status != other.status) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + action.hashCode()
        // A null status or subtitle contributes 0, so two buttons that differ only by a null
        // versus a missing status cannot occur; nulls compare equal in equals too.
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavingsAccountButtonEntity(text=$text, action=$action, status=$status, subtitle=$subtitle)"
    }
}
