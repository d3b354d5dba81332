/*
 * Describes the look of the progress indicator (animation, size and background) as a Parcelable
 * value whose parcel code is generated by @Parcelize. The mutable builder holds the Default
 * values, createDefault() converts a fresh builder, and from() copies the three fields of any
 * implementation.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.PassportProgressProperties
import com.yandex.passport.api.ProgressAnimation
import com.yandex.passport.api.ProgressBackground
import com.yandex.passport.api.ProgressSize
import com.yandex.passport.internal.util.ClassLoaders
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProgressProperties(
    override val animation: ProgressAnimation = ProgressAnimation.Default,
    override val size: ProgressSize = ProgressSize.Default,
    override val background: ProgressBackground = ProgressBackground.Default,
) : PassportProgressProperties, Parcelable {

    companion object ProgressPropertiesCompanion {

        /**
         * Passes a builder that still holds only Default values through the converter, so callers
         * get the default settings without filling in a builder themselves.
         */
        fun createDefault(): ProgressProperties =
            ProgressPropertiesConverter.toProgressProperties(ProgressPropertiesBuilder())

        fun fromBundle(bundle: Bundle): ProgressProperties {
            // Sets the class loader before reading so that getParcelable can resolve
            // ProgressProperties; a missing entry under the key raises IllegalStateException.
            bundle.classLoader = ClassLoaders.getClassLoader()
            return bundle.getParcelable<ProgressProperties>("passport-loader-properties")
                ?: throw IllegalStateException("Bundle has no ${ProgressProperties::class.java.simpleName}")
        }

        fun from(passportProgressProperties: PassportProgressProperties): ProgressProperties {
            return ProgressProperties(
                animation = passportProgressProperties.animation,
                size = passportProgressProperties.size,
                background = passportProgressProperties.background,
            )
        }
    }

    class ProgressPropertiesBuilder : PassportProgressProperties {

        override var animation: ProgressAnimation = ProgressAnimation.Default
        override var size: ProgressSize = ProgressSize.Default
        override var background: ProgressBackground = ProgressBackground.Default
    }
}
