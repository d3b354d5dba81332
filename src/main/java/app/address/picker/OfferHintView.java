/*
 * A rounded, translucent hint bubble for a map placemark that shows its name, a price line and an
 * optional icon. The constructor inflates the layout into this view and sets the background, and
 * setOfferHint then fills the child views for each placemark. Discount and money placemarks set
 * the price and turn the currency sign off or on; other placemark types leave both as the previous
 * hint set them. The icon is loaded with Glide from the placemark's description, or hidden and its
 * request cleared when there is none.
 */
package app.address.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.Dimens;
import app.ViewIds;
import app.welledex.model.MapPlacemark;

import com.yandex.mobile.drive.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OfferHintView extends ConstraintLayout {
    /**
     * Maps a view id to its view for findCachedView; created on first use.
     */
    public HashMap viewCache;
    /**
     * Glide options shared by every icon load: scale the image to fit inside the view, and cache
     * both the original and the transformed image on disk.
     */
    public final com.bumptech.glide.request.RequestOptions requestOptions;

    public OfferHintView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        if(context == null){
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        else{
            // The options are built once here, so each setOfferHint call reuses them.
            com.bumptech.glide.request.BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions().fitCenter().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026gy(DiskCacheStrategy.ALL)");
            this.requestOptions = (com.bumptech.glide.request.RequestOptions) options;
            // Using this view as the root puts the inflated children directly inside it, where
            // findCachedView finds them.
            LayoutInflater.from(context).inflate(R.layout.view_offer_hint, this);
            // Both gradient stops are white, so the fill is uniform. Alpha 80 of 255 makes it about
            // 31% opaque.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.WHITE, Color.WHITE});
            gradientDrawable.setAlpha(80);
            // The corner radius is 6 dp, converted to pixels.
            gradientDrawable.setCornerRadius(Dimens.dpToPx(6));
            setBackground(gradientDrawable);
        }
    }

    /**
     * Memoised lookup: a stored null reads back as absent, so a missing id is searched again on
     * each call.
     */
    public View findCachedView(int i) {
        if(this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if(view == null){
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * A null placemark throws before any view changes.
     */
    public final void setOfferHint(MapPlacemark hint){
        if(hint == null){
            Intrinsics.checkNotNullParameter(null, "hint");
            throw null;
        }
        else {
            // The name is set for every placemark type.
            TextView name = (AppCompatTextView)findCachedView(ViewIds.name);
            Intrinsics.checkExpressionValueIsNotNull(name, "name");
            name.setText(hint.name);

            if(hint instanceof MapPlacemark.DiscountPlacemark) {

                TextView price = (AppCompatTextView)findCachedView(ViewIds.price);
                Intrinsics.checkExpressionValueIsNotNull(price, "price");
                // The discount text fills the fix_hint_sign_price format, where the money case
                // puts a formatted amount.
                price.setText(getContext().getString(R.string.fix_hint_sign_price, ((MapPlacemark.DiscountPlacemark) hint).discountInfo));

                TextView currencySign = (AppCompatTextView)findCachedView(ViewIds.currencySign);
                Intrinsics.checkExpressionValueIsNotNull(currencySign, "currencySign");
                // A discount text carries no currency, so the sign is hidden.
                currencySign.setVisibility(View.GONE);
            }
            else if(hint instanceof MapPlacemark.MoneyPlacemark){
                TextView price = (AppCompatTextView)findCachedView(ViewIds.price);
                Intrinsics.checkExpressionValueIsNotNull(price, "price");
                price.setText(getContext().getString(R.string.fix_hint_sign_price, ((MapPlacemark.MoneyPlacemark) hint).money.getFormattedAmount()));

                TextView currencySign = (AppCompatTextView)findCachedView(ViewIds.currencySign);
                Intrinsics.checkExpressionValueIsNotNull(currencySign, "currencySign");
                // This restores the sign that an earlier discount hint may have hidden.
                currencySign.setVisibility(View.VISIBLE);
            }

            String iconUrl = hint.description;
            // The description holds the icon URL; when it is non-null, any background resource on
            // the icon is removed first, so that only the loaded drawable shows.
            if(iconUrl != null){
                ((ImageView)findCachedView(ViewIds.icon)).setBackgroundResource(0);
                ImageView icon = (ImageView)findCachedView(ViewIds.icon);
                Intrinsics.checkExpressionValueIsNotNull(icon, "icon");
                icon.setVisibility(View.VISIBLE);
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // With the application context, the request is not tied to an activity's
                // lifecycle.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context.getApplicationContext()).asDrawable();
                // Loads the icon from its URL.
                request = request.load(iconUrl);
                Intrinsics.checkExpressionValueIsNotNull(request.apply(this.requestOptions).into((ImageView)findCachedView(ViewIds.icon)),
                        "Glide.with(context.appli\u2026              .into(icon)");
            }
            else {
                // Without a URL, the icon is hidden and Glide's clear cancels any load still
                // pending for it, so an earlier hint's image cannot appear late.
                ImageView icon2 = (ImageView)findCachedView(ViewIds.icon);
                Intrinsics.checkExpressionValueIsNotNull(icon2, "icon");
                icon2.setVisibility(View.GONE);
                Context context2 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                com.bumptech.glide.Glide.with(context2.getApplicationContext()).clear((ImageView)findCachedView(ViewIds.icon));
            }
        }
    }
}
