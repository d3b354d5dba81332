/*
 * Supplies a polymorphic kotlinx serializer for SubscriptionProduct that covers the InApp and
 * Native subclasses. It is typed as KSerializer<Any> so it can be handed to code that expects an
 * untyped serializer.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

import com.yandex.plus.home.subscription.product.SubscriptionProduct
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/**
 * The opt-in is required because SealedClassSerializer is part of the internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object SubscriptionProductSerializerProvider : () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // A new serializer is built on each call. The subclasses and subclassSerializers arrays
        // are paired by position and must be the same length, so a new subclass needs an entry at
        // the same index in both.
        return SealedClassSerializer(
            serialName = "com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product.SubscriptionProduct",
            baseClass = SubscriptionProduct::class as KClass<Any>,
            subclasses = arrayOf(
                SubscriptionProduct.InApp::class as KClass<Any>,
                SubscriptionProduct.Native::class as KClass<Any>
            ),
            subclassSerializers = arrayOf(
                SubscriptionProduct.InApp.serializer() as KSerializer<Any>,
                SubscriptionProduct.Native.serializer() as KSerializer<Any>
            )
        )
    }

}
