/*
 * Draws a fixed fueling banner with an icon and a label. onContentMeasured measures both children
 * at their natural size, centres the icon vertically on a point 34dp from the left and centres the
 * label in the block.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.Dimens;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

public final class FuelingBlock extends CommonLayout {

  public final AppCompatImageView icon;
  public final FontText label;

  public FuelingBlock(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppCompatImageView iconView = new AppCompatImageView(context, null, 0);
    iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    iconView.setImageResource(R.drawable.icon_fueling);
    this.icon = iconView;
    FontText fontText = new FontText(context, null);
    fontText.setText(R.string.fueling);
    fontText.setTextColor(ViewUtilsKt.getColor(context, R.color.orange));
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(17);
    this.label = fontText;
    this.setBackgroundResource(R.drawable.bg_accept_photo);
    this.addView(this.icon);
    this.addView(this.label);
  }

  @Override
  public void onContentMeasured(int width, int height) {
    this.icon.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.UNSPECIFIED_SPEC);
    // Positions are centre points: the icon's centre is at (34dp, height/2), and the label's
    // centre is at the middle of the given size.
    ViewUtilsKt.setCenteredPosition(this.icon, (int) Dimens.dpToPx(34), height / 2);
    this.label.measure(ViewUtilsKt.UNSPECIFIED_SPEC, ViewUtilsKt.UNSPECIFIED_SPEC);
    ViewUtilsKt.setCenteredPosition(this.label, width / 2, height / 2);
  }
}
