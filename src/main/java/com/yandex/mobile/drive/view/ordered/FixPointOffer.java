/*
 * Shows an offer card with a title, an optional subtitle and an action button. updateOffer stores
 * the offer, builds all three texts from its localizations, hides the subtitle when it is empty
 * and reports whether a measured card's texts changed. Clicks on the action button go to a
 * DetailsClickHandler that holds only a weak reference to this view. The static getOffer lets code
 * outside the view read the offer it currently holds. onContentMeasured stacks the title, the
 * subtitle if visible, and the button, and takes its height from the button.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import app.ui.util.FontType;
import core.mobile.base.app.extensions.text.MarkupText;
import core.mobile.base.app.view.ordered.DetailsClickHandler;
import core.mobile.base.app.view.ordered.EmptyDetailsListener;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class FixPointOffer extends CommonLayout {

  public Offer offer;
  /**
   * Starts as EmptyDetailsListener, so the field is non-null until setOnDetails replaces it.
   */
  public Function1<? super Offer, Unit> detailsListener;
  public final FontText titleText;
  public final FontText detailsText;
  public final FontText actionText;

  public final Function1<Offer, Unit> getOnDetails() {
    return (Function1<Offer, Unit>) this.detailsListener;
  }

  public final void setOnDetails(Function1<? super Offer, Unit> listener) {
    this.detailsListener = listener;
  }

  public FixPointOffer(Context context, AttributeSet attrs) {
    super(context, attrs);
    FontText fontText = new FontText(context, null);
    fontText.setFont(FontType.MEDIUM);
    fontText.setFontSize(22);
    fontText.setTextColor(ViewUtilsKt.getColor(context, R.color.offers_caption));
    this.titleText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.REGULAR);
    fontText.setFontSize(13);
    fontText.setTextColor(-16777216);
    this.detailsText = fontText;
    fontText = new FontText(context, null);
    fontText.setFont(FontType.MEDIUM);
    fontText.setFontSize(16);
    fontText.setTextColor(-1);
    fontText.setBackgroundResource(R.drawable.bg_dark_details);
    fontText.setGravity(17);
    this.actionText = fontText;
    this.detailsListener = EmptyDetailsListener.INSTANCE;
    this.setBackgroundResource(R.drawable.bg_fix_offer);
    this.addView(this.titleText);
    this.addView(this.detailsText);
    this.addView(this.actionText);
    // Passing a weak reference means the click handler does not keep this view reachable on its
    // own.
    final WeakReference self = new WeakReference<>(this);
    ViewUtilsKt.setOnClick(this.actionText, new DetailsClickHandler(self));
  }

  public static final Offer getOffer(FixPointOffer view) {
    return view.offer;
  }

  @Override
  public void onContentMeasured(int width, int height) {
    // The title's width is limited through percentSpec of the full width. Its height is
    // unconstrained, so long titles wrap and grow the card.
    this.titleText.measure(ViewUtilsKt.percentSpec(50, (float) width), ViewUtilsKt.UNSPECIFIED_SPEC);
    ViewUtilsKt.setPosition(this.titleText, (int) Dimens.dpToPx(25), (int) Dimens.dpToPx(22));
    int bottom;
    // A hidden subtitle takes no space; the button is then placed relative to the title's bottom
    // instead.
    if (ViewUtilsKt.isVisible(this.detailsText)) {
      this.detailsText
              .measure(ViewUtilsKt.percentSpec(54, (float) width), ViewUtilsKt.UNSPECIFIED_SPEC);
      ViewUtilsKt.setPosition(this.detailsText, (int) Dimens.dpToPx(27),
              this.titleText.getBottom() + (int) Dimens.dpToPx(20));
      bottom = this.detailsText.getBottom();
    } else {
      bottom = this.titleText.getBottom();
    }

    this.actionText
            .measure(ViewUtilsKt.percentSpec(54, (float) width), ViewUtilsKt.exactSpec(Dimens.dpToPx(46)));
    ViewUtilsKt.setPosition(this.actionText, (int) Dimens.dpToPx(27),
            bottom + (int) Dimens.dpToPx(24));
    // The card height is the button's bottom plus the same 24dp used above it; the height argument
    // is ignored.
    this.setMeasuredDimension(width, this.actionText.getBottom() + (int) Dimens.dpToPx(24));
  }

  // True when the view was already measured and any of its texts changed.
  public final boolean updateOffer(Offer offer) {
    this.offer = offer;
    MarkupText markup = MarkupText.INSTANCE;
    Context context = this.getContext();
    Offer.Localizations localizations;
    String text;
    // A null offer or null localizations gives empty text for all three views.
    if (offer != null && (localizations = offer.localizations) != null) {
      text = localizations.getOfferTitle();
    } else {
      text = null;
    }

    SpannableStringBuilder title = markup.toSpannable(context, text == null ? "" : text);
    markup = MarkupText.INSTANCE;
    context = this.getContext();
    if (offer != null && (localizations = offer.localizations) != null) {
      text = localizations.getOfferSubtitle();
    } else {
      text = null;
    }

    CharSequence details = markup.toSpannable(context, text == null ? "" : text);
    markup = MarkupText.INSTANCE;
    context = this.getContext();
    if (offer != null && (localizations = offer.localizations) != null) {
      text = localizations.getDetailsButtonText();
    } else {
      text = null;
    }

    SpannableStringBuilder action = markup.toSpannable(context, text == null ? "" : text);
    // The comparison runs before the setText calls below so it sees the old texts. An unmeasured
    // view always reports false even when its texts change.
    boolean changed = this.getMeasuredWidth() > 0
            && (!Intrinsics.areEqual(this.titleText.getText(), title)
            || !Intrinsics.areEqual(this.detailsText.getText(), details)
            || !Intrinsics.areEqual(this.actionText.getText(), action));

    this.titleText.setText(title);
    this.detailsText.setText(details);
    // The subtitle is visible only when its spannable text is non-empty, which feeds the branch in
    // onContentMeasured.
    ViewUtilsKt.setVisible(this.detailsText, details.length() > 0);
    this.actionText.setText(action);
    return changed;
  }
}
