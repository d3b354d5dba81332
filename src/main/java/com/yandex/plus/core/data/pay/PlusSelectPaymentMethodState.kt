/*
 * Models the states of a payment-method selection as a sealed hierarchy that is both Parcelable
 * and kotlinx-serializable, with each state marked Terminal or NonTerminal to show whether the
 * selection has ended.
 */
package com.yandex.plus.core.data.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

public sealed interface PlusSelectPaymentMethodState : Parcelable {

    @Parcelize
    @Serializable
    public object Started : PlusSelectPaymentMethodState, NonTerminal

    /**
     * Serializing Success needs a contextual serializer for PlusPaymentMethod registered in the
     * serializers module.
     */
    @Parcelize
    @Serializable
    public data class Success(
        val selectButtonText: String,
        @Contextual
        val paymentMethod: PlusPaymentMethod
    ) : PlusSelectPaymentMethodState, Terminal

    @Parcelize
    @Serializable
    public data class Error(
        val message: String,
        val code: Int?,
        val status: String?,
        val kind: String,
        val trigger: String,
    ) : PlusSelectPaymentMethodState, Terminal

    /**
     * Has the same fields as Error but is marked NonTerminal, so the selection has not ended.
     */
    @Parcelize
    @Serializable
    public data class NonTerminalError(
        val message: String,
        val code: Int?,
        val status: String?,
        val kind: String,
        val trigger: String,
    ) : PlusSelectPaymentMethodState, NonTerminal

    @Parcelize
    @Serializable
    public object Cancel : PlusSelectPaymentMethodState, Terminal

    public interface Terminal

    public interface NonTerminal
}
