// Stand-in for the sign-in SDK's signed-in account as a screen returns it, missing from this checkout.
package com.yandex.passport.internal

import com.yandex.passport.internal.entities.Uid

interface AuthAccount {
    fun getUid(): Uid
    fun getName(): String
    fun getCredentials(): AuthCredentials
}
