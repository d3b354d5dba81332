/*
 * Draws one rounded offer card at a fixed 38dp height, with an optional 12dp icon, a title and a
 * price or description line laid out left to right. bind sets the color, text and icon and hides
 * the title or price when its text is blank. layoutChildren skips hidden children and sizes the
 * card to fit what remains. Icons load through Glide with the shared requestOptions.
 */
package app.offers.brief;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

import static app.Dimens.dpToPx;

public final class OfferBriefView
  extends NestedScrollLayout {

  /**
   * Created in a field initializer, which runs after the superclass constructor, so getContext
   * inside createTextView already has a value.
   */
  public final AppCompatTextView titleView = createTextView();

  public final AppCompatTextView priceView;

  /**
   * Fit-center scaling with disk caching for all data, reused for every icon load.
   */
  public final RequestOptions requestOptions;

  public final AppCompatImageView iconView;

  public OfferBriefView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, (defStyleAttr & 2) != 0 ? null : attrs);
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }

    AppCompatTextView priceTextView = createTextView();
    f.a(priceTextView, R.font.yandex_sans_bold);
    priceView = priceTextView;

    com.bumptech.glide.request.BaseRequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
    Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().fitCent…gy(DiskCacheStrategy.ALL)");
    requestOptions = (RequestOptions) options;

    AppCompatImageView imageView = new AppCompatImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    iconView = imageView;

    addView(titleView);
    addView(priceView);
    addView(iconView);
  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    int left = Dimens.spacing;

    // When shown, the icon is 12dp square, starts 14dp in and is centered in the 38dp height: its
    // top is (38 - 12) / 2 = 13dp.
    if (ViewUtilsKt.isViewVisible(this.iconView)) {
      this.iconView.measure(ViewUtilsKt.exactSpecFloat(dpToPx(12)),
        ViewUtilsKt.exactSpecFloat(dpToPx(12)));

      ImageView imageView = this.iconView;
      ViewUtilsKt.setOrigin(imageView, left, ((int)Dimens.offerWidth - imageView.getMeasuredHeight()) / 2);
      left = this.iconView.getRight() + Dimens.spacing;
    }

    if (ViewUtilsKt.isViewVisible(titleView)) {
      this.titleView.measure(ViewUtilsKt.unspecifiedSpec,
        ViewUtilsKt.exactSpec(this.getHeight()));

      ViewUtilsKt.setOrigin(titleView, left, 0);
      left = this.titleView.getRight() + (int)dpToPx(14);
    }

    // If the price is hidden, the width ends at the last shown view's right edge plus spacing.
    int right = ViewUtilsKt.isViewVisible(titleView) ? this.titleView.getRight()
      : (ViewUtilsKt.isViewVisible(this.iconView) ? this.iconView.getRight() : 0);
    // The price goes 14dp after the title. For example, with the icon shown, a 60dp title and a
    // 40dp price, the icon sits at 14..26, the title at 40..100 and the price at 114..154.
    if (ViewUtilsKt.isViewVisible(priceView)) {
      priceView.measure(ViewUtilsKt.unspecifiedSpec,
        ViewUtilsKt.exactSpec(this.getHeight()));

      ViewUtilsKt.setOrigin(priceView, left, 0);
      right = this.priceView.getRight();
    }

    // Width is the last shown child's right edge plus 14dp (168dp in the example), or 14dp when
    // nothing is shown; height is always 38dp.
    this.setMeasuredDimension(right + Dimens.spacing, (int)Dimens.offerWidth);
  }

  /**
   * Shared setup for both the title and the price: white, centered text.
   */
  public final AppCompatTextView createTextView() {
    Context context = this.getContext();
    AppCompatTextView view = new AppCompatTextView(context);
    view.setTextColor(Color.WHITE);
    f.a(view, R.font.yandex_sans_regular);
    f.a(view, 16.0F);
    view.setGravity(Gravity.CENTER);
    return view;
  }

  /**
   * A null name or description throws, while blank text hides its view instead; updateOffers calls
   * this again each time the card is reused.
   */
  public final void bind(int color, String name, String description, String iconUrl) {
    if (name == null) {
      Intrinsics.checkNotNullParameter(null, "name");
      throw null;
    }
    if (description == null) {
      Intrinsics.checkNotNullParameter(null, "price");
      throw null;
    }

    // Both gradient stops use the same color, which gives a solid fill with rounded corners.
    GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
      new int[] {color, color});

    background.setCornerRadius(this.getResources().getDimension(R.dimen.cornersBrief));
    this.setBackground(background);
    ViewUtilsKt.setVisible(titleView, !kotlin.text.StringsKt.isBlank((CharSequence) name));
    titleView.setText(name);
    titleView.requestLayout();
    ViewUtilsKt.setVisible(priceView, !kotlin.text.StringsKt.isBlank((CharSequence) description));
    priceView.setText(description);
    priceView.requestLayout();
    // The application context, not the view's own context, is handed to Glide.
    if (iconUrl != null) {
      iconView.setBackgroundResource(0);
      iconView.setVisibility(View.VISIBLE);

      RequestBuilder builder = Glide.with(getContext().getApplicationContext())
        .asDrawable();
      builder = builder.load(iconUrl);
      builder
        .apply(requestOptions)
        .into(iconView);
    } else {
      iconView.setVisibility(View.GONE);

      // Clearing cancels any load started by an earlier bind, so a reused card that now has no
      // icon does not later receive the old one.
      Glide.with(getContext().getApplicationContext()).clear(iconView);
    }

  }
}
