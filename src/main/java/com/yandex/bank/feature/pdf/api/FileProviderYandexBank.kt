/*
 * Subclass of AndroidX FileProvider that adds no behavior of its own.
 */
package com.yandex.bank.feature.pdf.api

import androidx.core.content.FileProvider

class FileProviderYandexBank : FileProvider()
