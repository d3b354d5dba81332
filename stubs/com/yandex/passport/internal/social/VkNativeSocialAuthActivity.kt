// Stand-in for the sign-in SDK's native VK sign-in screen, missing from this checkout. No VK service is
// reached: the screen closes as cancelled. The app id comes from the manifest meta-data, as the SDK reads it.
package com.yandex.passport.internal.social

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

class VkNativeSocialAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val META_APP_ID = "com.vk.sdk.AppId"

        @JvmStatic
        fun getApplicationId(context: Context): Int? {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return null
            return if (metaData.containsKey(META_APP_ID)) metaData.getInt(META_APP_ID) else null
        }
    }
}
