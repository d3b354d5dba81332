// Stand-in for the sign-in SDK's public two-factor OTP arguments type, missing from this checkout.
package com.yandex.passport.api.limited

interface PassportTwoFactorOtpArguments
