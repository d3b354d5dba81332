// Stand-in for the sign-in SDK's steps after sign-in that may be skipped, missing from this checkout.
package com.yandex.passport.internal.ui.domik

enum class SkipStage {
    BIND_PHONE,
    PHONE_CONFIRMATION
}
