package com.yandex.bank.core.utils

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.yandex.bank.core.utils.ui.colorFromAttr
import kotlinx.parcelize.Parcelize
import com.yandex.bank.core.utils.Logger

/**
 * Модель цвета, который резолвится с помощью контекста
 */
sealed interface ColorModel : Parcelable {
    /**
     * Получить цвета
     * @param context контекст
     * @return цвет
     */
    fun resolveColor(context: Context): Int

    /**
     * Цвет, зависящий от атрибута
     * @param attr атрибут
     */
    data class Attr(val attr: Int) : ColorModel {
        /**
         * Only the attribute id is parcelled, and it is resolved again against whichever context
         * is passed in.
         */
        override fun resolveColor(context: Context) = context.colorFromAttr(attr)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(attr)
        }

        companion object CREATOR : Parcelable.Creator<Attr> {
            override fun createFromParcel(parcel: Parcel): Attr = Attr(parcel.readInt())

            override fun newArray(size: Int): Array<Attr?> = arrayOfNulls(size)
        }
    }

    /**
     * Цвет, который приходит сразу как int
     * @param value цвет
     */
    @Parcelize
    data class Raw(@ColorInt val value: Int) : ColorModel {
        override fun resolveColor(context: Context) = value
    }

    /**
     * HEX цвет с фоллбеком
     *
     * @param hexColor цвет в формате HEX
     * @param fallback фоллбек для случаев, когда HEX не распарсится
     */
    @Parcelize
    data class Hex(
        val hexColor: String?,
        private val fallback: ColorModel
    ) : ColorModel {
        /**
         * Получает цвет как HEX, парсит его и получает значение [ColorInt]
         */
        @ColorInt
        override fun resolveColor(context: Context): Int {
            return try {
                val hex = hexColor?.let {
                    // Color.parseColor needs a leading '#', so one is added when missing: "FF0000"
                    // becomes "#FF0000". An empty string becomes "#", which fails to parse and
                    // falls back.
                    if (it.firstOrNull() != '#') {
                        "#$it"
                    } else {
                        it
                    }
                }?.let { Color.parseColor(it) }

                // A null hexColor skips parsing and goes straight to the fallback.
                hex ?: fallback.resolveColor(context)
            } catch (e: IllegalArgumentException) {
                // A malformed hex is logged and the fallback is used, so bad input does not throw
                // out of this method.
                Logger.error("Unknown color", e, hexColor)
                fallback.resolveColor(context)
            }
        }
    }

    /**
     * Цвет, который получается в коллбеке, когда уже есть контекст
     * @param initCallback коллбек
     */
    @Parcelize
    data class LateInitColor(val initCallback: LateInitColorCallback) : ColorModel {
        /**
         * The callback must itself be Parcelable so the whole model can be parcelled.
         */
        override fun resolveColor(context: Context): Int {
            return initCallback.resolveColor(context)
        }

        /**
         * Коллбек, в котором резолвится цвет
         */
        interface LateInitColorCallback : Parcelable {
            /**
             * Получить цвета
             * @param context контекст
             * @return цвет
             */
            fun resolveColor(context: Context): Int
        }
    }
}
