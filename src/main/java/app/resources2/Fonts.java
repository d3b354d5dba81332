/*
 * Holds 21 int constants whose names are in ascending character order and whose values rise with
 * them, from 2131296256 to 2131296278; as constant variables, each value is copied into the
 * classes that read it when they are compiled.
 */
package app.resources2;

public final class Fonts {
  public static final int bold = 2131296256;

  public static final int bold_italic = 2131296257;

  public static final int heavy = 2131296258;

  public static final int light = 2131296259;

  public static final int light_italic = 2131296260;

  public static final int medium = 2131296261;

  public static final int medium_italic = 2131296262;

  public static final int regular = 2131296263;

  public static final int regular_italic = 2131296264;

  public static final int ya_bold = 2131296265;

  /**
   * Value 2131296266 is skipped before this field, and 2131296275 before ys_text_medium; these are
   * the only two unused values in the span of 23.
   */
  public static final int ya_medium = 2131296267;

  public static final int ya_regular = 2131296268;

  public static final int yandex_sans_bold = 2131296269;

  public static final int yandex_sans_heavy = 2131296270;

  public static final int yandex_sans_light = 2131296271;

  public static final int yandex_sans_medium = 2131296272;

  public static final int yandex_sans_regular = 2131296273;

  public static final int ys_text_bold = 2131296274;

  public static final int ys_text_medium = 2131296276;

  public static final int ys_text_regular = 2131296277;

  public static final int ys_text_regular_italic = 2131296278;
}
