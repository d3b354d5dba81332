/*
 * Maps font-weight and style names to int constants written as decimal literals. They rise
 * strictly from 2131296256 to 2131296278, so the values are distinct, and the class has no methods
 * or state.
 */
package app.resources3;

public final class FontResources {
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
   * 2131296266 is skipped before this entry, and 2131296275 is skipped before ys_text_medium, so
   * the values cannot be walked by adding one.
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
