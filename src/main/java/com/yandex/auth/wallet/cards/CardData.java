/*
 * Immutable value object holding one card's currency, id, name, number, system and proto strings,
 * each mapped to the same-named JSON key through Gson's SerializedName. Values are set once in the
 * constructor and read through the public final fields.
 */
package com.yandex.auth.wallet.cards;

import com.google.gson.annotations.SerializedName;

public class CardData {
    @SerializedName("currency")
    public final String currency;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("number")
    public final String number;
    @SerializedName("system")
    public final String system;
    @SerializedName("proto")
    public final String proto;

    /**
     * Stores the arguments as given with no checks, so any of them may be null.
     */
    public CardData(String currency, String id, String name, String number, String system, String proto) {
        this.currency = currency;
        this.id = id;
        this.name = name;
        this.number = number;
        this.system = system;
        this.proto = proto;
    }

    private String getCurrency() {
        return currency;
    }

    private String getId() {
        return id;
    }

    private String getName() {
        return name;
    }

    private String getNumber() {
        return number;
    }

    private String getSystem() {
        return system;
    }

    private String getProto() {
        return proto;
    }
}
