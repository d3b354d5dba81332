/*
 * Holds the five-entry CircleImageView id array and, for each named attribute, its index in that
 * array, from border color at 0 to fill color at 4.
 */
package ui.attrs;

public final class CircleImageViewAttrs {
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color;
    public static final int[] CircleImageView = new int[]{2130968733, 2130968734, 2130968735, 2130968736, 2130968737};

    static {
        CircleImageView_civ_fill_color = 4;
    }
}
