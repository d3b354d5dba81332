// Stand-in for the sign-in SDK's reader of the accounts stored on the device, missing from this checkout.
package com.yandex.passport.internal.network

class AccountsRetriever
