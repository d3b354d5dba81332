// Stand-in for the sign-in SDK's defaults filled into sign-in properties, missing from this checkout: a theme
// left to follow the system stays so, and silent account retrieval defaults to off.
package com.yandex.passport.internal.properties

internal object LoginPropertiesDefaults {
    fun addDefaults(properties: LoginProperties): LoginProperties =
        if (properties.isAccountsRetrievingSilent == null) properties.copy(isAccountsRetrievingSilent = false) else properties
}
