/*
 * Shows a horizontally scrolling row of offer cards. setBriefOffers only stores the list;
 * updateOffers then binds it onto a pool of OfferBriefView children inside a BriefOffersContainer,
 * reusing views by position, hiding surplus ones and creating new ones only when the list outgrows
 * the pool. layoutChildren places the visible cards left to right and sizes the container, which
 * sets the scroll range. After each update and each finished fling, maxVisibleOfferIndex keeps the
 * highest card index seen on screen, and a tap reports that card's offer and label through
 * onOffer.
 */
package app.offers.brief;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import app.welledex.model.MapPlacemark;
import app.welledex.model.PointLabel;
import app.map.panel.FlingScrollView;
import app.ui.util.PriceFormat;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static app.Dimens.dpToPx;

public final class BriefOffersView extends FlingScrollView {

  public final BriefOffersContainer container;
  /**
   * After updateOffers, index i shows briefOffers[i]; views past the list size stay here, hidden.
   */
  public final ArrayList<OfferBriefView> offerViews;

  public final boolean canBeEmpty;

  public List<OfferItem> briefOffers;

  /**
   * Highest card index seen on screen since the last updateOffers, or null; between updates it
   * only grows.
   */
  public Integer maxVisibleOfferIndex;

  /**
   * Looked up at tap time, so setOnOffer also changes what existing cards do; defaults to a no-op.
   */
  public Function2<? super Offer, ? super PointLabel, Unit> onOffer;

  public BriefOffersView(Context context, AttributeSet attrs, int defStyleAttr) {
    // When bit 2 of defStyleAttr is set, the attrs argument is dropped and null is passed on.
    super(context, (defStyleAttr & 2) != 0 ? null : attrs);

    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }

    container = new BriefOffersContainer(context, context);
    offerViews = new ArrayList<>();
    canBeEmpty = true;
    briefOffers = kotlin.collections.EmptyList.INSTANCE;
    onOffer = DefaultOfferAction.INSTANCE;
    this.addView(container);
  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    // The row and every card share the fixed 38dp height.
    int height = (int)Dimens.offerWidth;

    // Hidden cards are skipped, so they leave no gap in the row.
    kotlin.sequences.Sequence visibleViews = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) offerViews), VisibleOfferViewPredicate.INSTANCE);
    int left = (int)dpToPx(20);

    // Cards start 20dp in and sit 7dp apart: cards 100dp and 80dp wide land at 20..120 and
    // 127..207dp, leaving left at 214dp.
    for (Iterator iterator = visibleViews.iterator(); iterator.hasNext();) {
      OfferBriefView view = (OfferBriefView) iterator.next();
      view.layoutChildren(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpec(height));
      ViewUtilsKt.setOrigin(view, left, 0);
      left = view.getRight() + (int)dpToPx(7);
    }

    // The extra 13dp ends the content 20dp past the last card: 227dp in that example, or 33dp with
    // no visible cards.
    int containerWidth = left + (int)dpToPx(13);
    container.layoutChildren(containerWidth, height);
    ViewUtilsKt.setOrigin(container, 0, 0);
    this.setMeasuredDimension(widthSpec, height);
  }

  public final void bindOfferView(OfferBriefView view, OfferItem offer) {
    boolean visible = true;
    Offer offer2 = offer.offer;
    PointLabel label;
    MapPlacemark brief = offer.brief;
    if (brief != null) {
      label = brief.label;
    } else {
      label = null;
    }

    // The fill color is the first of the pair GradientColors returns for the offer's visual and
    // its fix-point and pack flags.
    int gradientColor = ((Number) GradientColors.gradientColors(
      offer2.visual,
      offer2.isFixPoint(),
      offer2.isPackOfferBuilder()
    ).getFirst()).intValue();

    ViewUtilsKt.setVisible(view, visible);
    String title;
    // The title is the placemark label, else shortName, else an empty string, which OfferBriefView
    // hides as blank.
    if (label == null || (title = label.label) == null) {
      title = offer2.shortName;
      if (title == null) {
        title = "";
      }
    }

    // Pack offers are checked first and use packPrice, with null counted as 0; other offers that
    // are not fix-point use the riding price, and fix-point ones get no price. Negative values are
    // clamped to 0.
    String price = null;
    if (offer2.isPackOfferBuilder()) {
      Integer packPrice = offer2.packPrice;
      float priceFloat = Math.max(
        packPrice != null ? PriceFormat.centsToFloat(packPrice.intValue()) : 0.0f,
        0.0f
      );
      price = PriceFormat.formatFloatPrice(priceFloat);
    } else if (!offer2.isFixPoint()) {
      float ridingPriceFloat = Math.max(
        PriceFormat.centsToFloat(offer2.getRidingPrice()),
        0.0f
      );
      price = PriceFormat.formatFloatPrice(ridingPriceFloat);
    }

    // The order is discount text, then the money placemark's amount, then the price; the last two
    // go through R.string.price_format, and a null result becomes empty text, which hides the
    // price line.
    String description;
    if (brief instanceof MapPlacemark.DiscountPlacemark) {
      description = ((MapPlacemark.DiscountPlacemark)brief).discountInfo;
    } else if (brief instanceof MapPlacemark.MoneyPlacemark) {
      description = this.getContext().getString(R.string.price_format,
        ((MapPlacemark.MoneyPlacemark)brief).money.getFormattedAmount());
    } else if (price != null) {
      description = this.getContext().getString(R.string.price_format, price);
    } else {
      description = null;
    }

    String iconUrl = null;
    // The placemark's description is used as the icon URL; with no placemark, the icon is hidden.
    if (brief != null) {
      iconUrl = brief.description;
    }
    String secondDescr = "";
    if (description != null) {
      secondDescr = description;
    }
    view.bind(gradientColor, title, secondDescr, iconUrl);
    PointLabel clickLabel = label;
    final class OfferClick extends Lambda<Unit> implements Function0<Unit> {
      OfferClick() {
        super(0);
      }

      @Override
      public Unit invoke() {
        BriefOffersView.this.getOnOffer().invoke(offer2, clickLabel);
        return Unit.INSTANCE;
      }
    }
    ViewUtilsKt.tap(view, new OfferClick());
  }

  @Override
  public void onFlingFinished() {
    this.updateMaxVisibleOfferIndex();
  }

  public final List<OfferItem> getBriefOffers() {
    return this.briefOffers;
  }

  @Override
  public boolean getCanBeEmpty() {
    return this.canBeEmpty;
  }

  public final Integer getMaxVisibleOfferIndex() {
    return this.maxVisibleOfferIndex;
  }

  public final Function2<Offer, PointLabel, Unit> getOnOffer() {
    return (Function2<Offer, PointLabel, Unit>) this.onOffer;
  }

  @Override
  public int getScrollRange() {
    // Never negative; for example, 227dp of content in a 200dp-wide view gives 27dp.
    return Math.max(this.container.getWidth() - this.getMeasuredWidth(), 0);
  }

  public final void updateOffers() {
    List<OfferItem> curOffers = this.briefOffers;
    // Shared positions are rebound and made visible again, because an earlier, shorter list may
    // have hidden them.
    int commonCount = Math.min(curOffers.size(), offerViews.size());

    int i;
    for (i = 0; i < commonCount; ++i) {
      OfferBriefView view = offerViews.get(i);
      Intrinsics.checkNotNullExpressionValue(view, "offerViews[i]");
      OfferBriefView headerView = view;
      ViewUtilsKt.setVisible(headerView, true);
      bindOfferView(headerView, curOffers.get(i));
    }

    int briefOffersCount = briefOffers.size();
    int viewOffersCount = offerViews.size();
    // Surplus views are hidden rather than removed, so a later, longer list can reuse them.
    if (briefOffersCount < viewOffersCount) {
      for (i = briefOffersCount; i < viewOffersCount; ++i) {
        View view = offerViews.get(i);
        Intrinsics.checkNotNullExpressionValue(view, "offerViews[i]");
        View hiddenView = view;
        ViewUtilsKt.setVisible(hiddenView, false);
      }
    }

    // Runs only when the list is longer than the pool; appending keeps each pool index equal to
    // its offer index.
    for (i = viewOffersCount; i < briefOffersCount; ++i) {
      OfferItem offerItem = curOffers.get(i);
      Context context = BriefOffersView.this.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      OfferBriefView headerView = new OfferBriefView(context, null, 2);
      bindOfferView(headerView, offerItem);
      container.addView(headerView);
      offerViews.add(headerView);
    }

    // Reuses the current measured size as specs, so the container width and scroll range fit the
    // new cards.
    layoutChildren(getMeasuredWidth(), getMeasuredHeight());

    // Cleared first because the running maximum never shrinks on its own.
    maxVisibleOfferIndex = null;
    updateMaxVisibleOfferIndex();
  }

  public final void updateMaxVisibleOfferIndex() {
    Rect outRect = new Rect();
    Integer value = maxVisibleOfferIndex;
    ArrayList<OfferBriefView> views = offerViews;
    Integer lastVisibleIndex = null;
    // remember the last indexed view that is at least partly on screen
    Iterator iterator = kotlin.collections.CollectionsKt.withIndex(views).iterator();
    Object lastVisible = null;
    while (iterator.hasNext()) {
      Object indexedValue = iterator.next();
      if (((OfferBriefView) ((kotlin.collections.IndexedValue) indexedValue).getValue()).getGlobalVisibleRect(outRect)) {
        lastVisible = indexedValue;
      }
    }

    kotlin.collections.IndexedValue lastIndexed = (kotlin.collections.IndexedValue) lastVisible;
    if (lastIndexed != null) {
      lastVisibleIndex = lastIndexed.getIndex();
    }

    // Only raises the stored value: with 2 stored and a last visible index of 1, it stays 2; with
    // nothing on screen, it is left unchanged.
    if (lastVisibleIndex != null && (value == null || Intrinsics.compare(lastVisibleIndex.intValue(), value.intValue()) > 0)) {
      this.maxVisibleOfferIndex = lastVisibleIndex;
    }
  }

  /**
   * Rejects null with an exception; the new list takes effect only after updateOffers.
   */
  public final void setBriefOffers(List<OfferItem> briefOffers) {
    if (briefOffers == null) {
      Intrinsics.checkNotNullParameter(null, "<set-?>");
      throw null;
    }

    this.briefOffers = briefOffers;
  }

  public final void setMaxVisibleOfferIndex(Integer maxVisibleOfferIndex) {
    this.maxVisibleOfferIndex = maxVisibleOfferIndex;
  }

  /**
   * Rejects null; because cards read the action at tap time, the new one applies to existing cards
   * at once.
   */
  public final void setOnOffer(Function2<? super Offer, ? super PointLabel, Unit> onOffer) {
    if (onOffer == null) {
      Intrinsics.checkNotNullParameter(null, "<set-?>");
      throw null;
    }

    this.onOffer = onOffer;
  }
}
