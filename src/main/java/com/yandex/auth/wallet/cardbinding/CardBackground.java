/*
 * Builds the rounded rectangular gradient drawn behind a card from its BIN info. The colour list
 * is chosen from the info, the gradient angle is snapped to a GradientDrawable orientation, and a
 * thin border is added when any colour is nearly white. createBackground uses getOrientation and
 * the shared angle table, which the static block fills once.
 */
package com.yandex.auth.wallet.cardbinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

import androidx.annotation.ColorInt;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.util.CardTypeColors;
import com.yandex.auth.wallet.network.responses.BinInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CardBackground {

    /**
     * Maps angles in 45-degree steps to gradient directions; getOrientation only looks up
     * multiples of 45 from 0 to 315.
     */
    public static final Map<Integer, Orientation> orientationByAngle = new androidx.collection.ArrayMap<>();

    static {
        orientationByAngle.put(0, Orientation.LEFT_RIGHT);
        orientationByAngle.put(45, Orientation.TL_BR);
        orientationByAngle.put(90, Orientation.TOP_BOTTOM);
        orientationByAngle.put(135, Orientation.TR_BL);
        orientationByAngle.put(180, Orientation.RIGHT_LEFT);
        orientationByAngle.put(225, Orientation.BR_TL);
        orientationByAngle.put(270, Orientation.BOTTOM_TOP);
        orientationByAngle.put(315, Orientation.BL_TR);
        orientationByAngle.put(360, Orientation.LEFT_RIGHT);
    }

    public static Drawable createBackground(final Context context, final BinInfo bin) {
        @ColorInt final int[] colors;
        // A single colour in bin.color wins over the colour map; the default colour is used only
        // when both are absent or the map is empty.
        if (bin.color == null && (bin.getColors() == null || bin.getColors().isEmpty())) {
            colors = new int[]{
                    context.getResources().getColor(R.color.wallet_default_card_color),
                    context.getResources().getColor(R.color.wallet_default_card_color)
            };
        } else if (bin.color == null) {
            final List<String> colorsList =
                    new ArrayList<>(bin.getColors().values());
            // One colour is repeated so the gradient always gets at least two stops and draws as a
            // flat fill.
            if (colorsList.size() == 1) {
                colorsList.add(colorsList.get(0));
            }
            colors = new int[colorsList.size()];
            for (int j = 0; j < colorsList.size(); j++) {
                colors[j] = CardTypeColors.getColor(colorsList.get(j));
            }
        } else {
            @ColorInt final int color = CardTypeColors.getColor(bin.color);
            colors = new int[]{color, color};
        }

        final Drawable background = new GradientDrawable(getOrientation(
                bin.gradient == null ? 0 : bin.gradient.angle),
                colors);
        ((GradientDrawable) background).setCornerRadius(context.getResources()
                .getDimension(R.dimen.wallet_card_bg_corner));
        ((GradientDrawable) background).setShape(GradientDrawable.RECTANGLE);
        // very light cards get a border so they stay visible on a light background
        boolean hasLightColor = false;
        for (final int color : colors) {
            // Luminance ranges from 0 for black to 1 for white, so 0.9 catches near-white colours;
            // the stroke added below is 2 pixels wide.
            if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.9) {
                hasLightColor = true;
                break;
            }
        }
        if (hasLightColor) {
            ((GradientDrawable) background).setStroke(2,
                    context.getResources().getColor(R.color.wallet_card_border));
        }
        return background;
    }

    public static Orientation getOrientation(int angle) {
        while (angle < 0) {
            angle += 360;
        }
        angle %= 360;
        // Normalises to a 45-degree step: -45 becomes 315 (BL_TR), and 100 becomes 100 - 10 = 90
        // (TOP_BOTTOM).
        angle -= angle % 45;
        return orientationByAngle.get(angle);
    }
}
