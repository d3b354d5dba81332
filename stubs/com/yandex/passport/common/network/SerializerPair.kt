// Stand-in for the sign-in SDK's pair of body serializers (com.yandex.passport.common.network.SerializerPair),
// missing from this checkout: how a successful answer and an error answer of one request are read.
package com.yandex.passport.common.network

import kotlinx.serialization.KSerializer

class SerializerPair<T, E>(
    val successSerializer: KSerializer<T>,
    val errorSerializer: KSerializer<E>,
)
