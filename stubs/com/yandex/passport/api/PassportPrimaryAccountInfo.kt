// Stand-in for the sign-in SDK's public primary-account details type, missing from this checkout.
package com.yandex.passport.api

interface PassportPrimaryAccountInfo
