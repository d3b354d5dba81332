/*
 * Builds a trip summary panel with these parts: a large price and a total label, a caption over a
 * short bill, optional feedback links and violations, a feedback panel, and a close button over a
 * background strip. One test decides most of it: whether the feedback carries a set id. Without
 * one, the close button, background, preview, anchor and locator are on and the feedback panel is
 * hidden; with one, the reverse holds. onOffsetChanged cross-fades the price header against the
 * bill content as the panel moves, and measureContent stacks the children from the top. A tap on
 * the close button reaches the current onCloseTapped through CloseCallback.
 */
package app.feedback.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import app.Dimens;
import app.welledex.model.CarAreaShape;
import app.keys.SearchService;
import app.map.panel.ViewStyle;
import app.accounts.TempFileHandle;
import app.resources2.TripDetails;
import app.trips.ui.violations.ViolationsListView;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.trips.ui.bill.BillShort;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class SummaryView extends ViewStyle {
   /**
    * These three are read only through the boxed getters below; nothing in this class assigns
    * them, so they keep the int and float default of zero.
    */
   public int headerHeight;
   public int lineHeight;
   public float backgroundRadius;
   /**
    * Null until showViolations gets a non-empty list; onOffsetChanged and measureContent skip it
    * while it is null.
    */
   public ViolationsListView violationsView;
   public final AppCompatTextView priceText;
   public final AppCompatTextView totalText;
   public final AppCompatTextView closeButton;
   public final View backgroundView;
   public final AppCompatTextView captionText;
   public final BillShort billView;
   public final FeedbackView detailsPanel;
   /**
    * Fixed at construction and true only when there is no feedback set id; the overriding getters
    * report them to the base class.
    */
   public final boolean withPreview;
   public final boolean anchorEnabled;
   public final boolean locatorVisible;
   /**
    * Read at tap time by CloseCallback, so replacing it after construction changes what the close
    * button runs.
    */
   public Function0<Unit> onCloseTapped;
   /**
    * Stays null unless the feedback has at least one button.
    */
   public FeedbackLinksView feedbackView;

   public SummaryView(Context context, TripDetails tripDetails, Session.Feedback feedback) {
      super(context, null);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(tripDetails, "tripDetails");
      // A no-op default, so a tap before any handler is set still has something to invoke.
      this.onCloseTapped = (Function0)EmptyAction.INSTANCE;
      AppCompatTextView priceText = new AppCompatTextView(context);
      f.a(priceText, 58.0F);
      f.a(priceText, R.font.yandex_sans_light);
      priceText.setGravity(Gravity.END);
      // ViewCompat.MEASURED_STATE_MASK is 0xFF000000, which as a text colour is opaque black.
      priceText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
      this.priceText = priceText;
      AppCompatTextView totalText = new AppCompatTextView(context);
      f.a(totalText, 16.0F);
      f.a(totalText, R.font.yandex_sans_medium);
      totalText.setText(R.string.short_total);
      totalText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
      this.totalText = totalText;
      AppCompatTextView closeButton = new AppCompatTextView(context);
      f.a(closeButton, 17.0F);
      f.a(closeButton, R.font.yandex_sans_regular);
      closeButton.setText(R.string.close);
      closeButton.setTextColor(Color.WHITE);
      closeButton.setBackgroundResource(R.drawable.ripple_button_dark_blue);
      closeButton.setElevation(Dimens.dpToPx(2));
      closeButton.setGravity(Gravity.CENTER);
      String feedbackSetId = feedback != null ? feedback.setId : null;
      // The close button is only shown when there is no feedback set to fill in.
      ViewUtilsKt.setVisible((View)closeButton, feedbackSetId == null);
      // With a null outline provider the view has no outline, so its elevation casts no shadow.
      closeButton.setOutlineProvider((ViewOutlineProvider)null);
      this.closeButton = closeButton;
      View backgroundView = new View(context);
      backgroundView.setBackgroundResource(R.drawable.bg_bill_bot);
      backgroundView.setElevation(Dimens.dpToPx(1));
      // Shown under the same condition as the close button, which measureContent relies on when it
      // positions this strip relative to the button.
      ViewUtilsKt.setVisible(backgroundView, (feedback != null ? feedback.setId : null) == null);
      this.backgroundView = backgroundView;
      AppCompatTextView captionText = new AppCompatTextView(context);
      f.a(captionText, R.font.yandex_sans_medium);
      f.a(captionText, 18.0F);
      captionText.setText(R.string.short_bill_caption);
      captionText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
      captionText.setPadding((int)Dimens.dpToPx(22), (int)Dimens.dpToPx(24), (int)Dimens.dpToPx(22), (int)Dimens.dpToPx(17));
      this.captionText = captionText;
      BillShort billView = new BillShort(context, null, 2, null);
      billView.setTripDetails(tripDetails);
      this.billView = billView;
      String feedbackId = feedback != null ? feedback.setId : null;
      // The panel receives the set id even when it is null, but it is only made visible when the
      // id is present.
      FeedbackView detailsPanel = new FeedbackView(context, feedbackId, null);
      ViewUtilsKt.setVisible((View)detailsPanel, (feedback != null ? feedback.setId : null) != null);
      this.detailsPanel = detailsPanel;
      this.withPreview = (feedback != null ? feedback.setId : null) == null;
      this.anchorEnabled = (feedback != null ? feedback.setId : null) == null;
      this.locatorVisible = (feedback != null ? feedback.setId : null) == null;
      this.priceText.setText(context.getString(R.string.price_format, tripDetails.price.format()));
      // Children are added in drawing order. The background and close button come last, after the
      // content, so they sit on top of it.
      this.addView((View)this.priceText);
      this.addView((View)this.totalText);
      this.addView((View)this.captionText);
      this.addView((View)this.billView);
      // A null buttons array counts as empty, so the links view is built only for a non-null
      // feedback with at least one button.
      if (feedback != null) {
         Session.FeedbackButton[] buttons = feedback.buttons;
         boolean noButtons;
         if (buttons == null || buttons.length == 0) {
            noButtons = true;
         } else {
            noButtons = false;
         }

         if (!noButtons) {
            Context viewContext = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
            FeedbackLinksView linksView = new FeedbackLinksView(viewContext, null, feedback, 2);
            this.addView((View)linksView);
            this.feedbackView = linksView;
         }
      }

      this.addView((View)this.detailsPanel);
      this.addView(backgroundView);
      this.addView((View)this.closeButton);
      // The callback holds this view only weakly and looks up onCloseTapped when tapped, so it
      // never calls a handler captured at construction.
      WeakReference<SummaryView> reference = new WeakReference<>(this);
      ViewUtilsKt.tapDelayed((View)this.closeButton, (Function0)(new CloseCallback(reference)));
   }

   @Override
   public void onOffsetChanged(int offset, float scale) {
      // Offset slides the close button and background together; scale fades the price and total in
      // while everything else fades out. Example: scale 0.25 gives price alpha 0.25 and bill alpha
      // 0.75.
      float translation = (float)offset;
      this.closeButton.setTranslationY(translation);
      this.backgroundView.setTranslationY(translation);
      this.priceText.setAlpha(scale);
      this.totalText.setAlpha(scale);
      float inverse = 1.0F - scale;
      this.billView.setAlpha(inverse);
      this.captionText.setAlpha(inverse);
      LinearLayout links = this.feedbackView;
      if (links != null) {
         links.setAlpha(inverse);
      }

      ViewGroup violations = this.violationsView;
      if (violations != null) {
         violations.setAlpha(inverse);
      }

      this.detailsPanel.setAlpha(inverse);
      // The bill shifts down by the price height times scale, for example 200 px × 0.5 = 100 px,
      // and the caption, links, violations and details copy that shift so they move as one block.
      this.billView.setTranslationY((float)this.priceText.getMeasuredHeight() * scale);
      this.captionText.setTranslationY(this.billView.getTranslationY());
      links = this.feedbackView;
      if (links != null) {
         links.setTranslationY(this.billView.getTranslationY());
      }

      violations = this.violationsView;
      if (violations != null) {
         violations.setTranslationY(this.billView.getTranslationY());
      }

      this.detailsPanel.setTranslationY(this.billView.getTranslationY());
   }

   @Override
   public void measureContent(int w, int h) {
      // Example at a density of 2.75: 22dp is 60.5 and casts to 60 px, so for w = 1080 the price
      // and close button get a width of 1080 − 120 = 960 px.
      int margin = (int)Dimens.dpToPx(22);
      int contentWidth = w - 2 * margin;
      TextView text = (TextView)this.priceText;
      text.measure(ViewUtilsKt.exactSpec(contentWidth), ViewUtilsKt.unspecifiedSpec);
      // Price and total sit at the top over the caption area; the alpha cross-fade in
      // onOffsetChanged keeps only one group visible at the ends.
      ViewUtilsKt.setOrigin((View)text, margin, (int)Dimens.dpToPx(22));
      text = (TextView)this.totalText;
      int unspecified = ViewUtilsKt.unspecifiedSpec;
      text.measure(unspecified, unspecified);
      ViewUtilsKt.setOrigin((View)text, margin, (int)Dimens.dpToPx(32));
      // Each child is placed before the next one reads its getBottom, so this order decides the
      // vertical stacking: caption, bill, links, violations, details.
      this.captionText.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.unspecifiedSpec);
      ViewUtilsKt.setOrigin((View)this.captionText, 0, 0);
      this.billView.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.unspecifiedSpec);
      ViewUtilsKt.setOrigin(this.billView, 0, this.captionText.getBottom());
      LinearLayout feedbackView = this.feedbackView;
      int top;
      if (feedbackView != null) {
         feedbackView.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.unspecifiedSpec);
         ViewUtilsKt.setOrigin((View)feedbackView, 0, this.billView.getBottom());
         // A 23dp gap separates the bill or links from whatever is stacked next.
         top = feedbackView.getBottom() + (int)Dimens.dpToPx(23);
      } else {
         top = this.billView.getBottom() + (int)Dimens.dpToPx(23);
      }

      if (ViewUtilsKt.isViewVisible((View)this.closeButton)) {
         // The close button is 60dp tall at a fixed 162dp from the top, whatever the content above
         // it measures.
         this.closeButton.measure(ViewUtilsKt.exactSpec(contentWidth), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(60)));
         ViewUtilsKt.setOrigin((View)this.closeButton, margin, (int)Dimens.dpToPx(162));
      }

      if (ViewUtilsKt.isViewVisible(this.backgroundView)) {
         this.backgroundView.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(200)));
         // The strip starts 19dp above the close button and is 200dp tall. Both share one
         // visibility rule, so closeButton.getTop() here is the value just set.
         ViewUtilsKt.setOrigin(this.backgroundView, 0, this.closeButton.getTop() - (int)Dimens.dpToPx(19));
      }

      ViewGroup violationsView = this.violationsView;
      if (violationsView != null) {
         violationsView.measure(ViewUtilsKt.exactSpec(w), ViewUtilsKt.unspecifiedSpec);
         ViewUtilsKt.setOrigin((View)violationsView, 0, top);
         top = violationsView.getBottom();
      }

      int bottom;
      // With the details panel shown, its bottom ends the content. Otherwise the height adds the
      // close button's measured height and 30dp to top. Example: top 900, button 165, 30dp ≈ 82
      // gives 1147.
      if (ViewUtilsKt.isViewVisible((View)this.detailsPanel)) {
         this.detailsPanel.measureLayout(w, 0);
         ViewUtilsKt.setOrigin((View)this.detailsPanel, 0, top);
         bottom = this.detailsPanel.getBottom();
      } else {
         int closeBottom = this.closeButton.getMeasuredHeight() + top;
         bottom = (int)Dimens.dpToPx(30) + closeBottom;
      }

      // The measured height never drops below the height offered by the caller.
      this.setMeasuredDimension(w, Math.max(bottom, h));
   }

   /**
    * An empty list adds nothing. Each non-empty call adds a new list view and points
    * violationsView at it.
    */
   public final void showViolations(List<CarAreaShape.Violation> violations, SearchService mapSearch) {
      Intrinsics.checkParameterIsNotNull(violations, "violations");
      Intrinsics.checkParameterIsNotNull(mapSearch, "mapSearch");
      if (!violations.isEmpty()) {
         Context viewContext = this.getContext();
         Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
         ViolationsListView violationsView = new ViolationsListView(viewContext, null, 2);
         violationsView.addViolations(violations, mapSearch);
         this.addView((View)violationsView);
         this.violationsView = violationsView;
      }

   }

   @Override
   public boolean getWithPreview() {
      return this.withPreview;
   }

   @Override
   public boolean getAnchorEnabled() {
      return this.anchorEnabled;
   }

   @Override
   public Float getBackgroundRadius() {
      return this.backgroundRadius;
   }

   /**
    * The int and float fields are boxed to match the nullable return types of the overrides.
    */
   @Override
   public Integer getHeaderHeight() {
      return this.headerHeight;
   }

   @Override
   public Integer getLineHeight() {
      return this.lineHeight;
   }

   @Override
   public boolean getLocatorVisible() {
      return this.locatorVisible;
   }

   public final Function0<Unit> getOnCloseTapped() {
      return this.onCloseTapped;
   }

   /**
    * checkParameterIsNotNull throws on null, so this setter cannot clear the handler.
    */
   public final void setOnCloseTapped(Function0<Unit> block) {
      Intrinsics.checkParameterIsNotNull(block, "<set-?>");
      this.onCloseTapped = block;
   }

   public final void setOnCamera(Function2<? super List<TempFileHandle>, ? super Function1<? super List<TempFileHandle>, Unit>, Unit> block) {
      Intrinsics.checkParameterIsNotNull(block, "block");
      this.detailsPanel.setOnCamera(block);
   }

   /**
    * Goes to the feedback panel's own close handler, which receives a set of strings and file
    * handles; it is separate from onCloseTapped on the close button.
    */
   public final void setOnCloseTappedWithCars(Function2<? super Set<String>, ? super List<TempFileHandle>, Unit> block) {
      Intrinsics.checkParameterIsNotNull(block, "block");
      this.detailsPanel.setOnCloseTapped(block);
   }

   public final void setOnLayoutChanged(Function0<Unit> block) {
      Intrinsics.checkParameterIsNotNull(block, "block");
      this.detailsPanel.setOnLayoutChanged(block);
   }
}
