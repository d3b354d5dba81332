package app.util

import android.content.Context

/**
 * The authority of the app's FileProvider (declared in the manifest): the files the app shares
 * with the camera and the gallery (chat attachments, cached chat media) go out through it.
 */
fun Context.fileProviderAuthority(): String = "$packageName.fileprovider"
