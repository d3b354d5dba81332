/*
 * Carries the settings for card binding as an immutable Parcelable. Values are set on the nested
 * Builder, fixed into final fields by build(), and moved between components through writeToParcel
 * and the Parcel constructor. A Parcel stores no field names, so the Parcel constructor must read
 * in exactly the order writeToParcel writes: a string, two ints, then two bytes.
 */
package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBindingOptions implements Parcelable {

    /**
     * The Android framework calls this to rebuild instances from a Parcel, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<CardBindingOptions> CREATOR = new Creator<CardBindingOptions>() {
        public CardBindingOptions createFromParcel(Parcel in) {
            return new CardBindingOptions(in);
        }

        public CardBindingOptions[] newArray(int size) {
            return new CardBindingOptions[size];
        }
    };

    public final String oauthToken;
    public final int billingEnvironment;
    public final int regionId;
    public final boolean offerCashPaymentOnError;
    public final boolean skipAllowed;

    public CardBindingOptions(String oauthToken, int billingEnvironment, int regionId,
                              boolean offerCashPaymentOnError, boolean skipAllowed) {
        this.oauthToken = oauthToken;
        this.billingEnvironment = billingEnvironment;
        this.regionId = regionId;
        this.offerCashPaymentOnError = offerCashPaymentOnError;
        this.skipAllowed = skipAllowed;
    }

    /**
     * Reads back in the same order as writeToParcel. Adding or reordering a field means changing
     * both methods together; otherwise every later value is read from the wrong position.
     */
    public CardBindingOptions(Parcel in) {
        this.oauthToken = in.readString();
        this.billingEnvironment = in.readInt();
        this.regionId = in.readInt();
        // Booleans travel as one byte each, and any nonzero byte reads as true, so the 1 or 0
        // written for each flag round-trips unchanged.
        this.offerCashPaymentOnError = in.readByte() != 0;
        this.skipAllowed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oauthToken);
        dest.writeInt(this.billingEnvironment);
        dest.writeInt(this.regionId);
        dest.writeByte((byte) (this.offerCashPaymentOnError ? 1 : 0));
        dest.writeByte((byte) (this.skipAllowed ? 1 : 0));
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getBillingEnvironment() {
        return billingEnvironment;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public int getRegionId() {
        return regionId;
    }

    public boolean getOfferCashPaymentOnError() {
        return offerCashPaymentOnError;
    }

    public boolean isSkipAllowed() {
        return skipAllowed;
    }

    /**
     * A mutable accumulator with public fields, where every setter returns the same Builder so
     * calls can be chained. Fields that are never set keep Java defaults at build(): a null token,
     * 0 for the ints and false for the flags.
     */
    public static class Builder {
        public String oauthToken;
        public int regionId;
        public int billingEnvironment;
        public boolean offerCashPaymentOnError;
        public boolean skipAllowed;

        public Builder setOauthToken(String oauthToken) {
            this.oauthToken = oauthToken;
            return this;
        }

        public Builder setBillingEnvironment(int billingEnvironment) {
            this.billingEnvironment = billingEnvironment;
            return this;
        }

        /**
         * Задает регион просмотра
         *
         * @param regionId регион просмотра
         */
        public Builder setRegionId(int regionId) {
            this.regionId = regionId;
            return this;
        }

        /**
         * Нужно, если необходимо предоставить наличную оплату как вариант оплаты для пользователя
         *
         * @param offerCashPaymentOnError позволяет предоставить наличную оплату в случае ошибки
         */
        public Builder setOfferCashPaymentOnError(boolean offerCashPaymentOnError) {
            this.offerCashPaymentOnError = offerCashPaymentOnError;
            return this;
        }

        public Builder setSkipAllowed(boolean skipAllowed) {
            this.skipAllowed = skipAllowed;
            return this;
        }

        public CardBindingOptions build() {
            // The arguments follow the constructor's order (token, billingEnvironment, regionId),
            // not the Builder's field order. Swapping the two ints would still compile but would
            // silently mix up the values.
            return new CardBindingOptions(oauthToken, billingEnvironment, regionId,
                    offerCashPaymentOnError, skipAllowed);
        }
    }
}
