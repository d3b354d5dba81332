/*
 * Parcelable navigation destination with a string key and its opening requirement.
 */
package com.yandex.bank.core.navigation.cicerone

import android.os.Parcelable

public interface Screen : Parcelable {
    public val key: String
    public val requirements: OpenScreenRequirement
}
