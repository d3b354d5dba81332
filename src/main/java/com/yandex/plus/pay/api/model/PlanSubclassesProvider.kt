/*
 * Provides the polymorphic serializer for the sealed Plan type by handing kotlinx.serialization's
 * SealedClassSerializer the four Plan subclasses and their generated serializers. As a Function0
 * it can be passed wherever a serializer factory is expected, and each call builds a fresh
 * serializer instance.
 */
package com.yandex.plus.pay.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every subclass of the sealed Plan hierarchy.
@OptIn(InternalSerializationApi::class)
internal object PlanSubclassesProvider : Function0<KSerializer<PlusPayCompositeOffers.Offer.Plan>> {
    /**
     * Both arrays are matched by index, so a subclass added to one must go at the same position in
     * the other.
     */
    override operator fun invoke() = SealedClassSerializer(
        "com.yandex.plus.pay.api.model.PlusPayCompositeOffers.Offer.Plan", PlusPayCompositeOffers.Offer.Plan::class, arrayOf(
            PlusPayCompositeOffers.Offer.Plan.Intro::class,
            PlusPayCompositeOffers.Offer.Plan.IntroUntil::class,
            PlusPayCompositeOffers.Offer.Plan.Trial::class,
            PlusPayCompositeOffers.Offer.Plan.TrialUntil::class
        ), arrayOf(
            PlusPayCompositeOffers.Offer.Plan.Intro.serializer(),
            PlusPayCompositeOffers.Offer.Plan.IntroUntil.serializer(),
            PlusPayCompositeOffers.Offer.Plan.Trial.serializer(),
            PlusPayCompositeOffers.Offer.Plan.TrialUntil.serializer()
        )
    )
}
