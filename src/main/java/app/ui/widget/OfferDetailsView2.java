/*
 * Card view that shows an offer's tariff name, its ride text and a dark details button, all built
 * from the offer's localizations. bindOffer stores the offer and sets the three texts, and
 * layoutViews stacks the children and sets the card's height. A tap on the button runs
 * WeakDetailsAction, which reads the stored offer and onDetails at tap time. Because of that, a
 * later bindOffer or setOnDetails takes effect without registering the tap action again.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.Dimens;
import app.keys.OpenUrlAction;
import app.ui.markup.TagFormatter;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

public final class OfferDetailsView2 extends NestedScrollLayout {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView detailsButton;
    public Offer offer;
    /**
     * Starts as the shared no-op action, so a tap before any setter runs does nothing.
     */
    public Function1<? super Offer, Unit> onDetails = OfferNoOpAction.INSTANCE;

    public final Function1<Offer, Unit> getOnDetails() {
        return (Function1<Offer, Unit>) this.onDetails;
    }

    public final void setOnDetails(Function1<? super Offer, Unit> onDetails) {
        this.onDetails = onDetails;
    }

    @Override
    public void layoutViews(int mWidth, int mHeight) {
        float width = mWidth;
        // The title gets 25dp side margins, 50dp in total, and an open height so it can wrap onto
        // several lines.
        this.titleView.measure(ViewUtilsKt.exactSpecFloat(width - Dimens.dpToPx(50)), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(this.titleView, (int) Dimens.dpToPx(25), (int) Dimens.dpToPx(22));

        // This start value is used only when the subtitle is hidden; a visible subtitle is laid
        // out first, and its new bottom replaces the value.
        int titleBottom = ViewUtilsKt.isViewVisible(subtitleView) ? subtitleView.getBottom() :  titleView.getBottom();
        if (ViewUtilsKt.isViewVisible(subtitleView)) {
            subtitleView.measure(ViewUtilsKt.exactSpecFloat(width - Dimens.dpToPx(54)), ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.setOrigin(subtitleView, (int) Dimens.dpToPx(27), titleView.getBottom() + (int) Dimens.dpToPx(20));
            titleBottom = subtitleView.getBottom();
        }
        detailsButton.measure(ViewUtilsKt.exactSpecFloat(width - Dimens.dpToPx(54)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(46)));
        // Example in dp: a title ending at 60 with the subtitle hidden gives a button top of 84, a
        // 46 tall button ending at 130, and a card height of 154.
        int detailsTop = titleBottom + (int) Dimens.dpToPx(24);
        ViewUtilsKt.setOrigin(detailsButton, (int) Dimens.dpToPx(27), detailsTop);

        int height = detailsButton.getBottom() + (int) Dimens.dpToPx(24);
        // The height comes from the content alone; mHeight is not used.
        setMeasuredDimension(mWidth, height);
    }

    public final boolean bindOffer(Offer offer) {
        this.offer = offer;
        Context context = getContext();
        // A null offer, null localizations or a missing string each fall back to an empty string
        // before formatting.
        String tariffName = offer != null && offer.localizations != null ? offer.localizations.getFixPointRideTariffNameV2() : null;
        if (tariffName == null)
            tariffName = "";
        SpannableStringBuilder titleString = TagFormatter.instance.format(context, tariffName, OpenUrlAction.INSTANCE);

        Context context2 = getContext();
        String rideText = offer == null || offer.localizations == null ? null : offer.localizations.getFixPointRideText();
        if (rideText == null) {
            rideText = "";
        }
        CharSequence next = TagFormatter.instance.format(context2, rideText, OpenUrlAction.INSTANCE);

        Context context3 = getContext();
        String rideDetails = offer != null && offer.localizations != null ? offer.localizations.getFixPointRideDetails() : null;
        if (rideDetails == null) {
            rideDetails = "";
        }
        SpannableStringBuilder last = TagFormatter.instance.format(context3, rideDetails, OpenUrlAction.INSTANCE);
        // The comparison runs before the setText calls below, otherwise the old and new texts
        // would always match; a view that has never been measured reports false whatever the texts
        // are.
        boolean needsAnimation = getMeasuredWidth() > 0 && (!Intrinsics.areEqual(this.titleView.getText(), titleString) || !Intrinsics.areEqual(subtitleView.getText(), next) ||
                !Intrinsics.areEqual(this.detailsButton.getText(), last));
        this.titleView.setText(titleString);
        subtitleView.setText(next);
        // An empty ride text hides the subtitle, which also takes it out of the layout pass.
        ViewUtilsKt.setVisible(subtitleView, next.length() > 0);
        this.detailsButton.setText(last);
        return needsAnimation;
    }

    public OfferDetailsView2(Context context, AttributeSet attributeSet, int i) {
        // When bit 2 of i is set, the attribute set is dropped and null is passed to the parent.
        super(context, (i & 2) != 0 ? null : attributeSet);

        AppCompatTextView titleView = new AppCompatTextView(context);

        ViewUtilsKt.setFont(titleView, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSize(titleView, 22.0f);
        titleView.setTextColor(ViewUtilsKt.getColor(context, R.color.offers_caption));
        this.titleView = titleView;
        this.subtitleView = new AppCompatTextView(context);
        ViewUtilsKt.setFont(this.subtitleView, R.font.yandex_sans_regular);
        ViewUtilsKt.setTextSize(this.subtitleView, 13.0f);
        this.subtitleView.setTextColor(Color.BLACK);
        AppCompatTextView detailsButton = new AppCompatTextView(context);

        ViewUtilsKt.setFont(detailsButton, R.font.yandex_sans_medium);
        ViewUtilsKt.setTextSize(detailsButton, 16.0f);
        detailsButton.setTextColor(Color.WHITE);
        detailsButton.setBackgroundResource(R.drawable.bg_dark_details);
        detailsButton.setGravity(Gravity.CENTER);

        this.detailsButton = detailsButton;
        setBackgroundResource(R.drawable.bg_fix_offer);
        addView(this.titleView);
        addView(this.subtitleView);
        addView(this.detailsButton);

        // A weak reference keeps the click action from holding on to the titleView.
        WeakReference ref = new WeakReference(this);

        // WeakDetailsAction reads this view back through the reference on each delayed tap.
        ViewUtilsKt.tapDelayed(this.detailsButton, new WeakDetailsAction(ref));
    }
}
