// Stand-in for the sign-in SDK's public JWT token type (com.yandex.passport.api), missing from this checkout.
package com.yandex.passport.api

interface PassportJwtToken
