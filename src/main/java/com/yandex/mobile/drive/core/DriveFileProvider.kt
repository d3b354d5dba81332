/*
 * Shares app files by content URI within the paths in file_paths.
 */
package com.yandex.mobile.drive.core

import androidx.core.content.FileProvider
import com.yandex.mobile.drive.R

class DriveFileProvider : FileProvider(R.xml.file_paths)
