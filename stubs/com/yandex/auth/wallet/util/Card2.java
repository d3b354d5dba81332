// Stand-in for the card wallet SDK's card list item, missing from this checkout: a bound card and the image
// of its bank, filled in later by the bin lookup.
package com.yandex.auth.wallet.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.auth.wallet.api.Card;

public class Card2 implements Parcelable {
    public static final Creator<Card2> CREATOR = new Creator<Card2>() {
        @Override
        public Card2 createFromParcel(Parcel in) {
            Card2 item = new Card2(new Card(in));
            item.imageUrl = in.readString();
            return item;
        }

        @Override
        public Card2[] newArray(int size) {
            return new Card2[size];
        }
    };

    public final Card card;
    public String imageUrl;

    public Card2(Card card) {
        this.card = card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        card.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
    }
}
