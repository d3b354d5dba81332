package com.yandex.plus.core.data.provider

import android.content.Context
import androidx.core.content.FileProvider

/**
 * FileProvider of the Plus SDK.
 */
public class PlusSdkFileProvider : FileProvider() {

    /**
     * For package "com.example.app" this yields "com.example.app.PlusSdkFileProvider".
     */
    public companion object {
        // Builds the provider authority from the app's package name.
        public fun authority(context: Context): String =
            String.format("%s.PlusSdkFileProvider", context.packageName)
    }
}
