// Stand-in for the sign-in SDK's helper of its auth SDK screen, missing from this checkout: the permission codes of
// the given scopes, in order.
package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult

fun List<ExternalApplicationPermissionsResult.Scope>.toScopeCodes(): List<String> = flatMap { it.permissionCodes }
