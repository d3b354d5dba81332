/*
 * Names a user's place in a family: parent, child or none.
 */
package com.yandex.plus.pay.api.model

enum class FamilyRole {
    PARENT,
    CHILD,
    NONE
}
