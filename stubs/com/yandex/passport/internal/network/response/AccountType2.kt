// Stand-in for the sign-in SDK's kind of a newly registered social account, as the server names it, missing from
// this checkout. No file names one of the server's kinds, so none is written here: a track carries no kind (null).
package com.yandex.passport.internal.network.response

enum class AccountType2
