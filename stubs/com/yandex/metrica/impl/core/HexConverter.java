package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): lower-case hex of bytes. */
public final class HexConverter {
    private HexConverter() {
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
