/*
 * Holds optional SDK settings (base URL, timings, host sets and diagnostic flags) and carries them
 * across a Parcel. The Parcel has no field names, so writeToParcel and createFromParcel must walk
 * the fields in exactly the same order. Each nullable non-string field is written as a presence
 * int, followed by the value only when present.
 */
package com.yandex.plus.home.repository.api.model.configuration

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashSet

public data class SdkConfiguration(
    val plusHomeBaseUrl: String?,
    val readyMessageTimeoutMillis: Int?,
    val animationDurationMillis: Int?,
    val hostsForOpenInSystem: Set<String>?,
    val allowedHosts: Set<String>?,
    val jsBridgeAllowedHosts: Set<String>?,
    val forbiddenHosts: Set<String>?,
    val smartWebViewHideThreshold: Int?,
    val smartWebViewDownwardScrollFriction: Int?,
    val isPanelDiagnosticEnabled: Boolean?,
    val isBadgeDiagnosticEnabled: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so the URL needs no presence marker, and readString on the
        // other side returns it as null.
        out.writeString(plusHomeBaseUrl)

        // For example, 5000 is written as 1 then 5000, while null is just 0. The reader checks
        // that first int before it reads a value.
        readyMessageTimeoutMillis?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        animationDurationMillis?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        // A set is written as presence 1, its size, then each element in iteration order, so
        // {"a","b"} becomes 1, 2, "a", "b". An empty set writes 1, 0 and so stays distinct from
        // null.
        hostsForOpenInSystem?.let { set ->
            out.writeInt(1)
            out.writeInt(set.size)
            set.forEach { out.writeString(it) }
        } ?: out.writeInt(0)

        allowedHosts?.let { set ->
            out.writeInt(1)
            out.writeInt(set.size)
            set.forEach { out.writeString(it) }
        } ?: out.writeInt(0)

        jsBridgeAllowedHosts?.let { set ->
            out.writeInt(1)
            out.writeInt(set.size)
            set.forEach { out.writeString(it) }
        } ?: out.writeInt(0)

        forbiddenHosts?.let { set ->
            out.writeInt(1)
            out.writeInt(set.size)
            set.forEach { out.writeString(it) }
        } ?: out.writeInt(0)

        smartWebViewHideThreshold?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        smartWebViewDownwardScrollFriction?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        // A Boolean takes two ints when present: true is written as 1, 1, false as 1, 0, and null
        // as a single 0.
        isPanelDiagnosticEnabled?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)

        isBadgeDiagnosticEnabled?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<SdkConfiguration> = object : Parcelable.Creator<SdkConfiguration> {
            override fun createFromParcel(parcel: Parcel): SdkConfiguration {
                return with(parcel) {
                    // Named arguments are evaluated in the order written, which matches the write
                    // order. Reordering them would read ints into the wrong fields. Each readInt()
                    // in a condition consumes the presence marker.
                    SdkConfiguration(
                        plusHomeBaseUrl = readString(),
                        readyMessageTimeoutMillis = if (readInt() == 0) null else readInt(),
                        animationDurationMillis = if (readInt() == 0) null else readInt(),
                        hostsForOpenInSystem = if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            LinkedHashSet<String>(size).apply {
                                // The size read just before this both presizes the set and bounds
                                // the loop. !! relies on the writer having stored only non-null
                                // strings, and LinkedHashSet keeps the written order.
                                repeat(size) { add(readString()!!) }
                            }
                        },
                        allowedHosts = if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            LinkedHashSet<String>(size).apply {
                                repeat(size) { add(readString()!!) }
                            }
                        },
                        jsBridgeAllowedHosts = if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            LinkedHashSet<String>(size).apply {
                                repeat(size) { add(readString()!!) }
                            }
                        },
                        forbiddenHosts = if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            LinkedHashSet<String>(size).apply {
                                repeat(size) { add(readString()!!) }
                            }
                        },
                        smartWebViewHideThreshold = if (readInt() == 0) null else readInt(),
                        smartWebViewDownwardScrollFriction = if (readInt() == 0) null else readInt(),
                        isPanelDiagnosticEnabled = if (readInt() == 0) null else readInt() != 0,
                        isBadgeDiagnosticEnabled = if (readInt() == 0) null else readInt() != 0
                    )
                }
            }

            // Returns an all-null array of the requested length for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<SdkConfiguration?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Created on first access and then shared. With every field null, it is written as one
         * null string followed by ten 0 presence markers.
         */
        public val default: SdkConfiguration by lazy {
            SdkConfiguration(
                plusHomeBaseUrl = null,
                readyMessageTimeoutMillis = null,
                animationDurationMillis = null,
                hostsForOpenInSystem = null,
                allowedHosts = null,
                jsBridgeAllowedHosts = null,
                forbiddenHosts = null,
                smartWebViewHideThreshold = null,
                smartWebViewDownwardScrollFriction = null,
                isPanelDiagnosticEnabled = null,
                isBadgeDiagnosticEnabled = null
            )
        }
    }
}
