/*
 * Screen parameters that carry the link to resolve, made Parcelable by hand. writeToParcel stores
 * only initialLink as a nested Parcelable, and CREATOR reads it back with this class's class
 * loader, so the two sides must keep the same field order.
 */
package com.yandex.bank.feature.resolver.internal.screens.empty

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.resolver.api.LinkResolveType

internal data class EmptyLinkResolverParams(
    val initialLink: LinkResolveType,
) : ScreenParams {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(initialLink, flags)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyLinkResolverParams> {
        override fun createFromParcel(parcel: Parcel): EmptyLinkResolverParams {
            return EmptyLinkResolverParams(
                parcel.readParcelable<LinkResolveType>(EmptyLinkResolverParams::class.java.classLoader) as LinkResolveType
            )
        }

        override fun newArray(size: Int): Array<EmptyLinkResolverParams?> {
            return arrayOfNulls(size)
        }
    }
}
