/*
 * States of the photo step: location demand or dead end, and upload progress.
 */
package com.yandex.bank.feature.kyc.internal.screens.photo

internal enum class KycStatus {

    LOCATION_DEMAND,
    LOCATION_DEADEND,
    UPLOAD_IN_PROGRESS,
    UPLOAD_IN_PROGRESS_TOO_LONG
}
