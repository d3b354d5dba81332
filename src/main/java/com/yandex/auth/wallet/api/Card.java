package com.yandex.auth.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Immutable card description passed as a Parcelable. Every field is final and set once, and any of
 * them may be null.
 */
public class Card implements Parcelable {

    public static final int BIN_LENGTH = 6;
    public static final String SEPARATOR = " ";
    public static final String MASK_STRING = "••••";
    public static final int VISIBLE_DIGITS = 4;

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    public final String id;
    public final String currency;
    public final String name;
    public final String type;
    public final String system;
    public final String number;

    /**
     * Базовый конструктор
     *
     * @param currency код валюты платежной системы, например, "RUB".
     * @param id       unique id
     * @param name     пользовательское название банковской карты
     * @param number   номер карты, например, 1234567812345678
     * @param system   название платежной системы
     * @param type     тип банковской карты, например, "trust"
     */
    public Card(String currency, String id, String name, String number, String system, String type) {
        this.currency = currency;
        this.id = id;
        this.name = name;
        this.number = number;
        this.system = system;
        this.type = type;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: currency, id, name, number,
     * system, type. Changing one side without the other swaps the values.
     */
    public Card(Parcel parcel) {
        currency = parcel.readString();
        id = parcel.readString();
        name = parcel.readString();
        number = parcel.readString();
        system = parcel.readString();
        type = parcel.readString();
    }

    /**
     * Возвращает первые 6 символов от номера карты {@link Card#getNumber() }
     */
    public String getBin() {
        // A null number, or one shorter than six characters, gives null rather than a partial BIN.
        // For example, "1234567812345678" gives "123456".
        if (getNumber() == null || getNumber().length() < BIN_LENGTH) {
            return null;
        }
        return getNumber().substring(0, BIN_LENGTH);
    }

    /**
     * Возвращает код валюты платежной системы, например, "RUB".
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Отображаемое имя карты: название платежной системы и маскированный номер,
     * например, {@code System •••• 1234}. Если номера нет, возвращается только название платежной системы.
     *
     * @return Отображаемое имя карты.
     */
    public String getDisplayName() {
        // With no number the result is just the system name, which may itself be null.
        return getMaskedNumber().isEmpty() ? getSystem() : getSystem() + SEPARATOR +
                getMaskedNumber();
    }

    /**
     * Возвращает unique id
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает номер карты в маскированной форме, например, •••• 1493, или пустую строку,
     * если номер карты null или пустой
     */
    public String getMaskedNumber() {
        final String number = getNumber();
        // A number made only of whitespace counts as absent.
        if (number == null || number.toString().trim().equals("")) {
            return "";
        }
        final int length = number.length();
        // Keeps the last four characters, so "1234567812345678" becomes "•••• 5678".
        return MASK_STRING + SEPARATOR + number.substring(length - VISIBLE_DIGITS, length);
    }

    /**
     * Пользовательское название карты. Может возвращаться null.
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает номер карты
     */
    public String getNumber() {
        return number;
    }

    /**
     * Возвращает название платежной системы
     */
    public String getSystem() {
        return system;
    }

    /**
     * Возвращает true, если тип карты "trust", и false в противном случае
     */
    public boolean isWalletCard() {
        // TextUtils.equals accepts null, so a null type returns false.
        return TextUtils.equals(type, "trust");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(system);
        dest.writeString(type);
    }
}
