// Stand-in for the sign-in SDK's provider of the client token used by its browser sign-in pages, missing from
// this checkout.
package com.yandex.passport.internal.network.client

class BrowserTokenProvider
