package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.api.PassportPartition
import com.yandex.passport.api.PassportPartitions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PartitionsSerializer::class)
class Partitions(val partitions: List<PassportPartition>) : PassportPartitions, Parcelable {
    /**
     * Wraps the name in a PassportPartition and tests list membership, so the check is linear in
     * the number of partitions.
     */
    override fun containsPartition(partition: String): Boolean {
        return PassportPartition(partition) in partitions
    }
    override fun intersects(other: PassportPartitions): Boolean {
        // True as soon as one partition here is found in other; an empty list always gives false.
        return partitions.any { other.containsPartition(it.value) }
    }

    override fun iterator(): Iterator<PassportPartition> = partitions.iterator()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Partitions) return false

        // Plain list equality, so the same partitions in another order are not equal.
        return partitions == other.partitions
    }

    override fun hashCode(): Int {
        return partitions.hashCode()
    }

    override fun toString(): String {
        return "Partitions(partitions=$partitions)"
    }

    override fun describeContents(): Int = 0

    /**
     * Layout is the count followed by each partition's own parcel form; createFromParcel reads
     * that count and calls PassportPartition.CREATOR that many times.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(partitions.size)
        partitions.forEach { partition: PassportPartition ->
            partition.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Partitions> {
        fun empty(): Partitions = PassportPartitions.empty() as Partitions
        override fun createFromParcel(parcel: Parcel): Partitions {
            val size = parcel.readInt()
            val partitions = List(size) { PassportPartition.CREATOR.createFromParcel(parcel) }
            return Partitions(partitions)
        }

        override fun newArray(size: Int): Array<Partitions?> = arrayOfNulls(size)

        fun serializer(): KSerializer<Partitions> = PartitionsSerializer
    }

}
