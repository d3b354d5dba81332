/*
 * Models configuration-loading outcomes as pay-trace operations: a success carries the loaded
 * WebConfiguration, and a failure carries the error, with each split into a story variant keyed by
 * storyId and a home variant.
 */
package com.yandex.plus.home.subscription

import android.os.Parcelable
import com.yandex.plus.core.data.subscription.WebConfiguration
import com.yandex.plus.core.paytrace.PlusPayOperation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

public interface ConfigurationOperation : PlusPayOperation {

    /**
     * Sealed, so a when over success results needs only the Story and Home branches.
     */
    public sealed interface GetConfiguration : ConfigurationOperation {

        @Parcelize
        @Serializable
        public data class Story(
            val storyId: String,
            val configuration: WebConfiguration
        ) : GetConfiguration

        @Parcelize
        @Serializable
        public data class Home(
            val configuration: WebConfiguration
        ) : GetConfiguration
    }

    public sealed interface GetConfigurationError : ConfigurationOperation {

        @Parcelize
        @Serializable
        public data class Story(
            val storyId: String,
            val message: String?,
            val place: String?,
            @Contextual
            val error: Throwable
        ) : GetConfigurationError

        @Parcelize
        @Serializable
        public data class Home(
            val message: String?,
            val place: String?,
            @Contextual
            val error: Throwable
        ) : GetConfigurationError
    }
}
