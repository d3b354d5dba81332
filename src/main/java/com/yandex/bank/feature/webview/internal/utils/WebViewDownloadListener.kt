/*
 * Receives WebView download requests and hands them to the system DownloadManager, which saves the
 * file into the public Downloads folder with the page's cookies and user agent. Before Android Q,
 * if storage permission is missing, the request is kept in pendingInfo and a permission prompt
 * runs in the given coroutine scope. Once permission is granted the stored request is replayed; if
 * it is denied, permissionDenied receives the URL. The file name comes from an encoded filename*
 * parameter when one decodes cleanly, otherwise from URLUtil's guess. If enqueueing throws, data
 * and blob URLs go to their fallbacks and all other URLs are reported to the status listener as
 * failures.
 */
package com.yandex.bank.feature.webview.internal.utils

import android.app.Activity
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleObserver
import android.webkit.DownloadListener
import android.webkit.CookieManager
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.yandex.bank.core.utils.Logger

internal class WebViewDownloadListener(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val permissionManager: PermissionManager,
    private val cookieManager: CookieManager,
    private val downloadStatusListener: DownloadStatusListener,
    private val downloadBlobFallback: (String?, String, String) -> Unit,
    private val downloadDataFallback: (String?, String, String) -> Unit,
    private val permissionDenied: (String?) -> Unit
) : DownloadListener,
    LifecycleObserver {

    /**
     * Snapshot of one request so it can be replayed after the permission prompt; a null mimetype
     * is stored as an empty string.
     */
    data class DownloadInfo(
        val url: String?,
        val userAgent: String?,
        val contentDisposition: String?,
        val mimetype: String,
    )

    /**
     * Written only on the permission path and read by startPendingDownload, so a newer request
     * replaces an older one still waiting.
     */
    private var pendingInfo: DownloadInfo? = null

    /**
     * Looked up from the activity once, on first use.
     */
    private val downloadManager: DownloadManager by lazy {
        activity.getSystemService(Activity.DOWNLOAD_SERVICE) as DownloadManager
    }

    private fun startPendingDownload() {
        pendingInfo?.let { startDownload(it) }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Without the permission on older Android versions, remember the download and ask first.
        if (!permissionManager.hasStoragePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            pendingInfo = DownloadInfo(
                url = url,
                userAgent = userAgent,
                contentDisposition = contentDisposition,
                mimetype = mimetype ?: ""
            )
            // The launch returns at once; the download starts later, and only if the request
            // resolves as granted.
            scope.launch {
                val permissionState = permissionManager.requestPermission()
                if (permissionState.isGranted) {
                    startPendingDownload()
                } else {
                    permissionDenied(url)
                }
            }
        } else {
            startDownload(
                DownloadInfo(
                    url = url,
                    userAgent = userAgent,
                    contentDisposition = contentDisposition,
                    mimetype = mimetype ?: ""
                )
            )
        }
    }

    private fun startDownload(info: DownloadInfo) {
        // Prefers the decoded filename* value; guessFileName takes over when the header is null,
        // lacks that parameter, fails to decode, or yields an unusable name.
        var filename = fileNameFrom(info.contentDisposition)
        if (filename == null) {
            filename = URLUtil.guessFileName(info.url, info.contentDisposition, info.mimetype)
        }

        val cookies = cookieManager.getCookie(info.url)
        try {
            downloadManager.enqueue(
                DownloadManager.Request(Uri.parse(info.url))
                    .setMimeType(info.mimetype)
                    .setTitle(filename)
                    .setDescription(info.contentDisposition)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .addRequestHeader("Cookie", cookies)
                    .addRequestHeader("User-Agent", info.userAgent)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            )
            // Reached only when enqueue returned without throwing, so the listener never hears of
            // a start that failed.
            downloadStatusListener.onDownloadStarted(info.url)
        } catch (e: RuntimeException) {
            // DownloadManager accepts only network URLs, so a blob: URL, for example, makes the
            // request throw and is handed to the blob fallback along with the chosen file name.
            when {
                info.url?.startsWith("data") == true -> downloadDataFallback(info.url, filename, info.mimetype)
                info.url?.startsWith("blob") == true -> downloadBlobFallback(info.url, filename, info.mimetype)
                else -> downloadStatusListener.onDownloadFailed(
                    error = e.message ?: "Failed to enqueue a new download",
                    url = info.url
                )
            }
        }
    }

    companion object {

        /**
         * Captures the charset and the encoded name from a filename* parameter:
         * filename*=UTF-8''report%20v2.pdf gives the encoding UTF-8 and the name report%20v2.pdf.
         */
        private val CONTENT_DISPOSITION_PATTERN = Pattern.compile(
            "filename\\*\\s*=\\s*(?<encoding>.*)'.*'(?<encodedFilename>.*)\\s*",
            Pattern.CASE_INSENSITIVE
        )

        /**
         * Returns null for a null header or no match. Any decode error, such as an unknown
         * charset, is also caught, logged and turned into null.
         */
        private fun fileNameFrom(contentDisposition: String?): String? {
            if (contentDisposition == null) return null
            return try {
                val matcher = CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition)
                if (matcher.find()) {
                    // Group 1 is the charset handed to URLDecoder, so report%20v2.pdf becomes
                    // report v2.pdf before the path is stripped.
                    baseName(URLDecoder.decode(matcher.group(2), matcher.group(1)))
                } else {
                    null
                }
            } catch (ex: Exception) {
                Logger.error("failed decode filename")
                null
            }
        }

        /**
         * Keeps only the last segment after either slash, so ../docs/a.pdf becomes a.pdf. It
         * rejects empty, . and .. by returning null, which makes the caller fall back to URLUtil.
         */
        private fun baseName(name: String): String? {
            val base = name.substringAfterLast('/').substringAfterLast('\\').trim()
            return base.takeUnless { it.isEmpty() || it == "." || it == ".." }
        }
    }
}
