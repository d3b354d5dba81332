/*
 * Request payload for binding a card, with token, card number, expiry month and year, cvn,
 * cardholder, region id and a multiple flag, each under a snake_case JSON key. Values are
 * collected on the nested Builder; the constructor copies them through its static getters, and
 * buildParams wraps the new object in ParamsRequest for WalletApi2.bindCard.
 */
package com.yandex.auth.wallet.requests;

import com.google.gson.annotations.SerializedName;

public final class BindCardRequest {
    @SerializedName("token")
    public final String token;
    @SerializedName("card_number")
    public final String cardNumber;
    @SerializedName("expiration_month")
    public final String expirationMonth;
    @SerializedName("expiration_year")
    public final String expirationYear;
    @SerializedName("cvn")
    public final String cvn;
    @SerializedName("cardholder")
    public final String cardholder;
    @SerializedName("region_id")
    public final Integer regionId;
    @SerializedName("multiple")
    public final Integer multiple;

    /**
     * Copies the builder's current values, so later builder changes do not reach this object;
     * fields never set stay null.
     */
    public BindCardRequest(BindCardRequest.Builder builder) {
        this.token = BindCardRequest.Builder.getToken(builder);
        this.cardNumber = BindCardRequest.Builder.getCardNumber(builder);
        this.expirationMonth = BindCardRequest.Builder.getExpirationMonth(builder);
        this.expirationYear = BindCardRequest.Builder.getExpirationYear(builder);
        this.cvn = BindCardRequest.Builder.getCvn(builder);
        this.cardholder = BindCardRequest.Builder.getCardholder(builder);
        this.regionId = BindCardRequest.Builder.getRegionId(builder);
        this.multiple = BindCardRequest.Builder.getMultiple(builder);
    }

    /**
     * Mutable collector whose setters return the builder itself for chaining; all fields start as
     * null.
     */
    public static final class Builder {
        public String token;
        public String cardNumber;
        public String expirationMonth;
        public String expirationYear;
        public String cvn;
        public String cardholder;
        /**
         * Integer rather than int so an unset value can stay null; Gson by default leaves null
         * fields out of the JSON.
         */
        public Integer regionId;
        public Integer multiple;


        private BindCardRequest.Builder setToken(String token) {
            this.token = token;

            return this;
        }

        public static String getToken(BindCardRequest.Builder builder) {
            return builder.token;
        }

        private BindCardRequest.Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;

            return this;
        }

        public static String getCardNumber(BindCardRequest.Builder builder) {
            return builder.cardNumber;
        }

        /**
         * Expiry month and year travel as strings, so whatever format the caller passes, such as
         * "07", is sent as is.
         */
        private BindCardRequest.Builder setExpirationMonth(String month) {
            this.expirationMonth = month;

            return this;
        }

        public static String getExpirationMonth(BindCardRequest.Builder builder) {
            return builder.expirationMonth;
        }

        private BindCardRequest.Builder setExpirationYear(String year) {
            this.expirationYear = year;

            return this;
        }

        public static String getExpirationYear(BindCardRequest.Builder builder) {
            return builder.expirationYear;
        }

        private BindCardRequest.Builder setCvn(String cvn) {
            this.cvn = cvn;

            return this;
        }

        public static String getCvn(BindCardRequest.Builder builder) {
            return builder.cvn;
        }

        private BindCardRequest.Builder setCardholder(String cardholder) {
            this.cardholder = cardholder;

            return this;
        }

        public static String getCardholder(BindCardRequest.Builder builder) {
            return builder.cardholder;
        }

        private BindCardRequest.Builder setRegionId(Integer regionId) {
            this.regionId = regionId;

            return this;
        }

        public static Integer getRegionId(BindCardRequest.Builder builder) {

            return builder.regionId;
        }

        /**
         * The only way to set multiple: it becomes 1, and without this call it stays null and is
         * left out of the body under Gson's default settings.
         */
        private BindCardRequest.Builder enableMultiple() {
            this.multiple = 1;

            return this;
        }

        public static Integer getMultiple(BindCardRequest.Builder builder) {

            return builder.multiple;
        }

        /**
         * Builds a fresh BindCardRequest on each call; e.g. after setToken("t") and enableMultiple
         * the body becomes {"params":{"token":"t","multiple":1}}.
         */
        private ParamsRequest<BindCardRequest> buildParams() {
            return new ParamsRequest<>(new BindCardRequest(this));
        }
    }
}
