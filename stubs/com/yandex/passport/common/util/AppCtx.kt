// Stand-in for the sign-in SDK's process-wide application context (com.yandex.passport.common.util.appCtx),
// missing from this checkout. The SDK's start-up sets it; reading it earlier fails.
package com.yandex.passport.common.util

import android.content.Context

lateinit var appCtx: Context
