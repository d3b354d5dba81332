/*
 * Immutable Parcelable settings for card management, built through the nested Builder, holding its
 * own token and billing environment plus a nested CardBindingOptions. Serialization writes a
 * string, an int and then the nested object, and the Parcel constructor reads them back in that
 * same order.
 */
package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CardManagementOptions implements Parcelable {

    public static final Creator<CardManagementOptions> CREATOR = new Creator<CardManagementOptions>() {
        public CardManagementOptions createFromParcel(Parcel in) {
            return new CardManagementOptions(in);
        }

        public CardManagementOptions[] newArray(int size) {
            return new CardManagementOptions[size];
        }
    };

    public final String oauthToken;
    public final int billingEnvironment;
    public final CardBindingOptions cardBindingOptions;

    public CardManagementOptions(String oauthToken, int billingEnvironment, CardBindingOptions cardBindingOptions) {
        this.oauthToken = oauthToken;
        this.billingEnvironment = billingEnvironment;
        this.cardBindingOptions = cardBindingOptions;
    }

    public CardManagementOptions(Parcel in) {
        this.oauthToken = in.readString();
        this.billingEnvironment = in.readInt();
        // The nested options are read with CardBindingOptions' class loader so the framework can
        // find that class and its CREATOR. If a null was written by writeParcelable, it reads back
        // as null.
        this.cardBindingOptions = in.readParcelable(CardBindingOptions.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oauthToken);
        dest.writeInt(this.billingEnvironment);
        // Passes the caller's flags on to the nested object's own writeToParcel.
        dest.writeParcelable(this.cardBindingOptions, flags);
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getBillingEnvironment() {
        return billingEnvironment;
    }

    public CardBindingOptions getCardBindingOptions() {
        return cardBindingOptions;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    /**
     * Fields that are never set stay at their defaults when build() runs: a null token,
     * environment 0 and null nested options.
     */
    public static class Builder {
        public String oauthToken;
        public int billingEnvironment;
        public CardBindingOptions cardBindingOptions;

        public Builder setOauthToken(String oauthToken) {
            this.oauthToken = oauthToken;
            return this;
        }

        public Builder setBillingEnvironment(int billingEnvironment) {
            this.billingEnvironment = billingEnvironment;
            return this;
        }

        public Builder setCardBindingOptions(CardBindingOptions cardBindingOptions) {
            this.cardBindingOptions = cardBindingOptions;
            return this;
        }

        /**
         * Инстанцирует {@link CardManagementOptions} на основе предоставленных значений свойств.
         * Незаданные свойства остаются со значениями по умолчанию.
         *
         * @return {@link CardManagementOptions} с предоставленными значениями свойств.
         */
        public CardManagementOptions build() {
            return new CardManagementOptions(oauthToken, billingEnvironment, cardBindingOptions);
        }
    }
}
