// Stand-in for the sign-in SDK's Bundle form of a track id, missing from this checkout.
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.TrackId

object TrackIdArgument {
    const val KEY = "track_id"

    fun toBundle(trackId: TrackId): Bundle = Bundle().apply { putParcelable(KEY, trackId) }

    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): TrackId {
        bundle.classLoader = TrackId::class.java.classLoader
        return bundle.getParcelable(KEY) ?: throw IllegalStateException("no $KEY in bundle")
    }
}
