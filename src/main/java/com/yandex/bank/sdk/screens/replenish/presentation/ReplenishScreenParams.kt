/*
 * Holds the launch options of a replenish screen and makes them Parcelable by hand. writeToParcel
 * and ReplenishScreenParamsCreator.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back by position. The nested DepositAmount parcels itself the same way
 * and sits inside the outer record behind a presence flag. Enum values are written as their names
 * and restored with valueOf.
 */
package com.yandex.bank.sdk.screens.replenish.presentation

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.sdk.api.DepositType
import java.math.BigDecimal

data class ReplenishScreenParams(
    val amount: DepositAmount? = null,
    val checkStartSession: Boolean = true,
    val agreementId: String? = null,
    val depositType: DepositType = DepositType.ExactAmount,
    val suppressTopupNotice: Boolean = false,
    val openKycEds: Boolean = false,
    val finishNavigation: FinishReplenishNavigation = FinishReplenishNavigation.BACK
) : ScreenParams {

    data class DepositAmount(
        val currency: String,
        val amount: BigDecimal
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) =
            with(parcel) {
                writeString(currency)
                // BigDecimal is Serializable, so it goes through Java serialization and is cast
                // back to BigDecimal on read.
                writeSerializable(amount)
            }

        class DepositAmountCreator : Parcelable.Creator<DepositAmount> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    DepositAmount(
                        currency = readString()!!,
                        amount = readSerializable() as BigDecimal
                    )
                }

            override fun newArray(size: Int): Array<DepositAmount?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DepositAmount> = DepositAmountCreator()
        }
    }

    enum class FinishReplenishNavigation {
        BACK, DEFAULT_SCREEN
    }

    class ReplenishScreenParamsCreator : Parcelable.Creator<ReplenishScreenParams> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                ReplenishScreenParams(
                    amount = if (readInt() == 0) null else DepositAmount.CREATOR.createFromParcel(this),
                    checkStartSession = readInt() != 0,
                    agreementId = readString(),
                    depositType = DepositType.valueOf(readString()!!),
                    suppressTopupNotice = readInt() != 0,
                    openKycEds = readInt() != 0,
                    finishNavigation = FinishReplenishNavigation.valueOf(readString()!!)
                )
            }

        override fun newArray(size: Int): Array<ReplenishScreenParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            // The presence flag is needed because otherwise the reader cannot tell whether
            // currency and amount follow.
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                amount.writeToParcel(this, flags)
            }
            // Booleans are written as ints, 1 or 0, and the reader counts any non-zero value as
            // true.
            writeInt(if (checkStartSession) 1 else 0)
            writeString(agreementId)
            writeString(depositType.name)
            writeInt(if (suppressTopupNotice) 1 else 0)
            writeInt(if (openKycEds) 1 else 0)
            writeString(finishNavigation.name)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplenishScreenParams> = ReplenishScreenParamsCreator()
    }
}
