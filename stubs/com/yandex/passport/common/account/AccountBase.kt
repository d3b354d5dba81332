// Stand-in for the sign-in SDK's common account supertype, missing from this checkout.
package com.yandex.passport.common.account

interface AccountBase
