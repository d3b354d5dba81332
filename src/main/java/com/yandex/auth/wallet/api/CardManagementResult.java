/*
 * Parcelable outcome of card management: a result code and the selected card's id, serialized as
 * an int and then a string. The two factory methods build the standard outcomes. The unauthorized
 * result carries a null card id, and the success result carries the given id under
 * CARD_SELECTED_RESULT.
 */
package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CardManagementResult implements Parcelable {

    /**
     * These numbers mean something different from CardBindingResult's, where 1 is card bound and 3
     * is unauthorized. A code is only meaningful together with its result class.
     */
    public static final int CARD_SELECTED_RESULT = 2;
    public static final int UNAUTHORIZED_RESULT = 1;
    public static final Creator<CardManagementResult> CREATOR = new Creator<CardManagementResult>() {
        @Override
        public CardManagementResult createFromParcel(Parcel source) {
            return new CardManagementResult(source);
        }

        @Override
        public CardManagementResult[] newArray(int size) {
            return new CardManagementResult[size];
        }
    };

    public final int resultCode;
    public final String cardId;

    public CardManagementResult(int resultCode, String cardId) {
        this.resultCode = resultCode;
        this.cardId = cardId;
    }

    public CardManagementResult(Parcel in) {
        resultCode = in.readInt();
        cardId = in.readString();
    }

    public static CardManagementResult createUnauthorizedResult() {
        return new CardManagementResult(UNAUTHORIZED_RESULT, null);
    }

    public static CardManagementResult createSuccessResult(String cardId) {
        return new CardManagementResult(CARD_SELECTED_RESULT, cardId);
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
