// Stand-ins for the bank SDK's web view download contracts (missing from this checkout;
// permissions.PermissionManager and downloads.DownloadStatusListener to WebViewDownloadListener):
// asking for the storage permission a download needs, and hearing how a download went.
package com.yandex.bank.feature.webview.internal.utils

interface PermissionManager {

    class PermissionState(val isGranted: Boolean)

    fun hasStoragePermission(): Boolean

    suspend fun requestPermission(): PermissionState
}

interface DownloadStatusListener {

    fun onDownloadStarted(url: String?)

    fun onDownloadFailed(error: String, url: String?)
}
