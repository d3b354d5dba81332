// Stand-in for the sign-in SDK's JSON and Parcel forms of account partitions (a list of names), missing from
// this checkout.
package com.yandex.passport.internal.serialization

import android.os.Parcel
import com.yandex.passport.api.PassportPartition
import com.yandex.passport.api.PassportPartitions
import com.yandex.passport.internal.entities.Partitions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PartitionsSerializer : KSerializer<Partitions> {
    private val names = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor = names.descriptor

    override fun serialize(encoder: Encoder, value: Partitions) {
        encoder.encodeSerializableValue(names, value.partitions.map { it.value })
    }

    override fun deserialize(decoder: Decoder): Partitions =
        Partitions(decoder.decodeSerializableValue(names).map { PassportPartition(it) })

    fun write(partitions: PassportPartitions, parcel: Parcel, flags: Int) {
        parcel.writeStringList(partitions.map { it.value })
    }

    fun read(parcel: Parcel): Partitions =
        Partitions(parcel.createStringArrayList()!!.map { PassportPartition(it) })
}
