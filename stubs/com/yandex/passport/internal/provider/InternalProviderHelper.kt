// Stand-in for the sign-in SDK's access to its own content provider, missing from this checkout.
package com.yandex.passport.internal.provider

class InternalProviderHelper
