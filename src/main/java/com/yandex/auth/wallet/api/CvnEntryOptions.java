/*
 * Immutable Parcelable settings for entering a card's CVN: OAuth token, purchase token, payment
 * target, billing environment and a cash-payment flag. Values are gathered on the nested Builder
 * and frozen by build(). writeToParcel sends three strings, an int and a byte, and the Parcel
 * constructor reads them back in that same order.
 */
package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CvnEntryOptions implements Parcelable {

    public static final Creator<CvnEntryOptions> CREATOR = new Creator<CvnEntryOptions>() {
        public CvnEntryOptions createFromParcel(Parcel in) {
            return new CvnEntryOptions(in);
        }

        public CvnEntryOptions[] newArray(int size) {
            return new CvnEntryOptions[size];
        }
    };

    public final String oauthToken;
    public final String purchaseToken;
    public final String paymentTarget;
    public final int billingEnvironment;
    public final boolean offerCashPayment;

    public CvnEntryOptions(String oauthToken, String purchaseToken, String paymentTarget,
                           int billingEnvironment, boolean offerCashPayment) {
        this.oauthToken = oauthToken;
        this.purchaseToken = purchaseToken;
        this.paymentTarget = paymentTarget;
        this.billingEnvironment = billingEnvironment;
        this.offerCashPayment = offerCashPayment;
    }

    /**
     * The order must match writeToParcel exactly. The three strings cannot be told apart by type,
     * so swapping two reads would compile and silently swap the values.
     */
    public CvnEntryOptions(Parcel in) {
        this.oauthToken = in.readString();
        this.purchaseToken = in.readString();
        this.paymentTarget = in.readString();
        this.billingEnvironment = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.offerCashPayment = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oauthToken);
        dest.writeString(this.purchaseToken);
        dest.writeString(this.paymentTarget);
        dest.writeInt(this.billingEnvironment);
        dest.writeByte((byte) (this.offerCashPayment ? 1 : 0));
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

    public String getPaymentTarget() {
        return paymentTarget;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isOfferCashPayment() {
        return offerCashPayment;
    }

    /**
     * Public mutable fields with chaining setters. A Builder can be reused, and each build() call
     * produces a separate object holding its values at that moment.
     */
    public static class Builder {
        public String oauthToken;
        public String purchaseToken;
        public String paymentTarget;
        public int billingEnvironment;
        public boolean offerCashPayment;

        public Builder setOauthToken(String oauthToken) {
            this.oauthToken = oauthToken;
            return this;
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setPaymentTarget(String paymentTarget) {
            this.paymentTarget = paymentTarget;
            return this;
        }

        public Builder setBillingEnvironment(int billingEnvironment) {
            this.billingEnvironment = billingEnvironment;
            return this;
        }

        public Builder setOfferCashPayment(boolean offerCashPayment) {
            this.offerCashPayment = offerCashPayment;
            return this;
        }

        /**
         * Инстанцирует параметры для CVN на основе предоставленных значений свойств.
         * Незаданные свойства остаются со значениями по умолчанию.
         *
         * @return {@link CvnEntryOptions} с предоставленными значениями свойств.
         */
        public CvnEntryOptions build() {
            // The arguments follow the constructor's positional order. The three String parameters
            // share a type, so the compiler would not catch a mix-up.
            return new CvnEntryOptions(oauthToken, purchaseToken, paymentTarget, billingEnvironment, offerCashPayment);
        }
    }
}
