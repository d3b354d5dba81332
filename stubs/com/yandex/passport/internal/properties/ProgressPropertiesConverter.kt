// Stand-in for the sign-in SDK's conversion of public progress properties to internal ones, missing from this
// checkout.
package com.yandex.passport.internal.properties

import com.yandex.passport.api.PassportProgressProperties

internal object ProgressPropertiesConverter {
    fun toProgressProperties(properties: PassportProgressProperties): ProgressProperties =
        properties as? ProgressProperties ?: ProgressProperties.from(properties)
}
