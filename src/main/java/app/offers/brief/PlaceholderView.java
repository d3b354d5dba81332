/*
 * Gray rounded pill whose width is fixed in dp at construction and whose height is whatever its
 * parent passes in.
 */
package app.offers.brief;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.yandex.mobile.drive.R;

import app.map.panel.NestedScrollLayout;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

import static app.Dimens.dpToPx;

public final class PlaceholderView extends NestedScrollLayout {
  public final int widthDp;

  public PlaceholderView(Context context, AttributeSet attrs, int dpWidth, int defStyleAttr) {
    super(context, (defStyleAttr & 2) != 0 ? null : attrs);
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }

    // bits of the last argument mark arguments that take their default values
    this.widthDp = (defStyleAttr & 4) != 0 ? 0 : dpWidth;
    GradientDrawable background = new GradientDrawable();
    background.setColor(f.b(context, R.color.gray_light));
    background.setCornerRadius(getResources().getDimension(R.dimen.cornersBrief));
    setBackground(background);
  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    // heightSpec is used directly as a pixel height rather than decoded as a measure spec, so
    // callers must pass the plain height; widthSpec is ignored.
    this.setMeasuredDimension((int)dpToPx(this.widthDp), heightSpec);
  }
}
