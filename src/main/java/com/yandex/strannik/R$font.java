/*
 * Binds font resource names to fixed int IDs as compile-time constants, rising with name order but
 * skipping values, such as 2131296265 to 2131296267.
 */
package com.yandex.strannik;

public final class R$font {
    public static final int ya_bold = 2131296265;
    public static final int ya_medium = 2131296267;
    public static final int ya_regular = 2131296268;
    public static final int ys_text_bold = 2131296274;
    public static final int ys_text_medium = 2131296276;
    public static final int ys_text_regular = 2131296277;
    public static final int ys_text_regular_italic = 2131296278;
}
