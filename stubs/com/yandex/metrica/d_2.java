package com.yandex.metrica;

/** Stand-in for the maker's Metrica revenue report (kept under its short name in the checkout): price, currency, product. */
public class d_2 {
    public final long priceMicros;
    public final String currency;
    public final String productId;

    public d_2(long priceMicros, String currency, String productId) {
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.productId = productId;
    }
}
