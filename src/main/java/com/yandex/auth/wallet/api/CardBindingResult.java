/*
 * Parcelable result of card binding: an integer code, meant to be one of the three constants here,
 * plus the bound card's id, written and read back in the same int-then-string order.
 */
package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBindingResult implements Parcelable {

    /**
     * The codes are plain ints; the constructor accepts any value without checking it against
     * these constants.
     */
    public final static int CARD_BOUND_RESULT = 1;
    public final static int CASH_PAYMENT_CHOSEN_RESULT = 2;
    public final static int UNAUTHORIZED_RESULT = 3;

    public static final Creator<CardBindingResult> CREATOR = new Creator<CardBindingResult>() {
        public CardBindingResult createFromParcel(Parcel in) {
            return new CardBindingResult(in);
        }

        public CardBindingResult[] newArray(int size) {
            return new CardBindingResult[size];
        }
    };

    public final int resultCode;
    public final String cardId;

    public CardBindingResult(int resultCode, String cardId) {
        this.resultCode = resultCode;
        this.cardId = cardId;
    }

    public CardBindingResult(Parcel in) {
        resultCode = in.readInt();
        cardId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeString(cardId);
    }

    public String getCardId() {
        return cardId;
    }

    public int getResultCode() {
        return resultCode;
    }
}
