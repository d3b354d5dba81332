/*
 * Renders one discount card: logo, an optional background image with rounded corners, and title,
 * details and button text run through the tag formatter so that links in them are clickable. Two
 * relays come from DiscountCardsAdapter: bind ties the more view to the extra-info relay with a
 * supplier of the card's PromoCardButton, and connects the holder's own CallbackHolder to the URL
 * relay. Each formatted text is given a UrlClickListener, which forwards any url it receives to
 * that holder's current callback. Because holders are recycled between cards, bind sets every text
 * and either loads or clears the background.
 */
package app.promo.benefits;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.location.ui.CallbackHolder;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.ViewClickRelay;

import app.drive.common.LayoutIds;
import app.resources3.PromoCardButton;
import app.resources3.ViewIds;
import app.ui.markup.TagFormatter;
import app.ui.target.BackgroundDrawableTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountCardViewHolder extends ItemViewHolder {
    public final Context context;
    public final ImageView logoView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView moreView;
    public final View backgroundView;
    /**
     * Created once per holder and reached by every UrlClickListener through the outer instance; if
     * its callback is still null when a url arrives, the url is dropped.
     */
    public final CallbackHolder<String> urlClicks;

    /**
     * Null checks run in parameter order; the two relays are stored as given, and
     * DiscountCardsAdapter passes the same pair to every holder it creates, so all cards share
     * them.
     */
    public DiscountCardViewHolder(ViewGroup parent,
                                  ClickCallbackSetter<PromoCardButton> cardExtraInfoClicksInput,
                                  ClickCallbackSetter<String> cardDescriptionUrlClicksInput) {
        super(parent, LayoutIds.view_discount_card);
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (cardExtraInfoClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cardExtraInfoClicksInput");
            throw null;
        } else if (cardDescriptionUrlClicksInput == null) {
            Intrinsics.checkNotNullParameter(null, "cardDescriptionUrlClicksInput");
            throw null;
        } else {
            this.cardExtraInfoClicks = cardExtraInfoClicksInput;
            this.cardDescriptionUrlClicks = cardDescriptionUrlClicksInput;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            this.context = view.getContext();
            View findViewById = this.itemView.findViewById(ViewIds.logo);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.logo)");
            this.logoView = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.title)");
            this.titleView = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(ViewIds.description);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.description)");
            this.descriptionView = (TextView) findViewById3;
            View findViewById4 = this.itemView.findViewById(ViewIds.more);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.more)");
            this.moreView = (TextView) findViewById4;
            View findViewById5 = this.itemView.findViewById(ViewIds.background);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.background)");
            this.backgroundView = findViewById5;
            this.urlClicks = new CallbackHolder<>();
        }
    }

    /**
     * Each call makes a new UrlClickListener, but every listener reads urlClicks.callback only
     * when invoked, so a url goes to whichever callback is current at that moment rather than the
     * one present when the text was formatted.
     */
    public final Spannable linkify(String text) {
        TagFormatter tagFormatter = TagFormatter.instance;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return tagFormatter.format(context, text, new UrlClickListener());
    }

    @Override
    public void bind(Object item) {
        CardItem carouselAdapterItem = (CardItem) item;
        if (carouselAdapterItem == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        d.i.a.b.e.r.f.a(this.logoView, carouselAdapterItem.logo);
        // With a background uri, Glide loads it with center-crop then rounded corners of the
        // card_corner_radius dimension; transformations apply in array order, so the image is
        // cropped to the view before its corners are rounded.
        if (carouselAdapterItem.getBackground() != null) {
            View backgroundView = this.backgroundView;
            Uri background = carouselAdapterItem.getBackground();
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(com.yandex.mobile.drive.R.dimen.card_corner_radius);
            com.bumptech.glide.request.BaseRequestOptions centerCropTransform = new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(dimensionPixelSize)});
            Intrinsics.checkExpressionValueIsNotNull(centerCropTransform, "RequestOptions().transfo…edCorners(cornersRadius))");
            com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) centerCropTransform;
            Context context2 = backgroundView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            // Requests go through the application context, so Glide ties them to the application
            // lifecycle rather than to the screen's activity or fragment.
            com.bumptech.glide.RequestBuilder drawable = com.bumptech.glide.Glide.with(context2.getApplicationContext()).asDrawable();
            drawable = drawable.load(background);
            drawable.apply(requestOptions).into(new BackgroundDrawableTarget(backgroundView));
        } else {
            com.bumptech.glide.Glide.with(this.context.getApplicationContext()).clear(this.backgroundView);
            this.backgroundView.setBackground(null);
        }
        // The button title goes through linkify too, so tags in it are formatted and its links
        // reach urlClicks like those in the title and details.
        this.titleView.setText(linkify(carouselAdapterItem.title));
        this.descriptionView.setText(linkify(carouselAdapterItem.details));
        this.moreView.setText(linkify(carouselAdapterItem.getButton().title));
        ClickCallbackSetter<PromoCardButton> extraInfoClicks = this.cardExtraInfoClicks;
        TextView moreView = this.moreView;
        // The relay gets a supplier rather than the button itself; CardBackgroundSupplier reads
        // the button from this bind's item when invoked, and the cast on the next line requires
        // cardExtraInfoClicks to be a ViewClickRelay.
        CardBackgroundSupplier supplier = new CardBackgroundSupplier(carouselAdapterItem);
        ((ViewClickRelay) extraInfoClicks).bind(moreView, supplier);
        // urlClicks is the same CallbackHolder on every bind and is connected to the URL relay
        // each time; here too the relay must be a ViewClickRelay or the cast throws.
        ClickCallbackSetter<String> descriptionUrlClicksInput = this.cardDescriptionUrlClicks;
        CallbackHolder<String> urlCallback = this.urlClicks;
        ((ViewClickRelay) descriptionUrlClicksInput).connect(urlCallback);
    }

    public ClickCallbackSetter<PromoCardButton> cardExtraInfoClicks;
    public ClickCallbackSetter<String> cardDescriptionUrlClicks;

    // Forwards a clicked link to the callback currently held by urlClicks, if any.
    final class UrlClickListener extends Lambda implements Function1 {
        UrlClickListener() {
            super(1);
        }

        /**
         * Rejects a null url with the name url; otherwise passes it to the callback current at
         * call time and returns Unit, since a Kotlin Function1 must return a value.
         */
        @Override
        public Object invoke(Object obj) {
            String url = (String) obj;
            if (url == null) {
                Intrinsics.checkNotNullParameter(null, "url");
                throw null;
            }
            Function1<? super String, Unit> function1 = DiscountCardViewHolder.this.urlClicks.callback;
            if (function1 != null) {
                function1.invoke(url);
            }
            return Unit.INSTANCE;
        }
    }
}
