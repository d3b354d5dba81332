// Stand-in for the sign-in SDK's answer to an outside app's permissions request, missing from this checkout. Only
// what the built files use: a scope of the answer, with the codes of its permissions (the keys under a scope in the
// answer; the older copy's ClientInfo parser keeps only their titles).
package com.yandex.passport.internal.network.response

class ExternalApplicationPermissionsResult {

    class Scope(val permissionCodes: List<String>)
}
