/*
 * A card for a single POI: a full-size logo image, a stripe over it, and two single-line white
 * texts on top. setPoi binds the POI's title, message, image and URL, and gives the card a tap
 * action that opens the URL only when a URL is present. onMeasureLayout stretches the image and
 * stripe over the whole size it is given, and places both texts at fixed offsets from the top-left
 * corner.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import d.i.a.b.e.r.f;

public final class PoiView extends NestedScrollLayout {
    public Session.POI poi;
    public final AppCompatImageView logoView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView airportView;
    public final View stripeView;

    // Bit 2 of the mask means attrs were omitted by the caller
    public PoiView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        AppCompatImageView logo = new AppCompatImageView(context);
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoView = logo;

        AppCompatTextView name = new AppCompatTextView(context);
        name.setTextColor(Color.WHITE);
        f.a(name, R.font.yandex_sans_medium);
        f.a(name, 22.0F);
        name.setMaxLines(1);
        name.setLines(1);
        nameView = name;

        AppCompatTextView airport = new AppCompatTextView(context);
        airport.setText(R.string.airport_hint);
        airport.setTextColor(Color.WHITE);
        f.a(airport, R.font.yandex_sans_regular);
        f.a(airport, 16.0F);
        airport.setMaxLines(1);
        airport.setLines(1);
        airport.setAlpha(0.7F);
        airportView = airport;

        View stripe = new View(context);
        stripe.setBackgroundResource(R.drawable.bg_airport);
        stripeView = stripe;

        setBackgroundColor(f.b(context, R.color.light_grey));

        // Children draw in the order they are added, so the stripe covers the logo and both texts
        // appear above the stripe.
        addView(logoView);
        addView(stripeView);
        addView(nameView);
        addView(airportView);

        // Clipping to the outline from RoundedOutlineProvider cuts the logo and stripe to that
        // outline's shape instead of the plain rectangle.
        setClipToOutline(true);
        setOutlineProvider(new RoundedOutlineProvider());
    }

    public final Session.POI getPoi() {
        return poi;
    }

    public final void setPoi(Session.POI poi) {
        this.poi = poi;
        // Each of the four bindings is set on every call, with null when the POI is null, so
        // rebinding a reused card skips none of them.
        nameView.setText(poi != null ? poi.getTitle() : null);
        airportView.setText(poi != null ? poi.getMessage() : null);
        f.a(logoView, poi != null ? poi.getImage() : null);

        String url = poi != null ? poi.getUrl() : null;
        if (url == null) {
            ViewUtilsKt.tapDelayed(this, null);
        } else {
            // Each PoiTapAction captures the URL string at bind time, so a later setPoi installs a
            // new action rather than changing what this one opens.
            ViewUtilsKt.tapDelayed(this, new PoiTapAction(url));
        }
    }

    @Override
    public void onMeasureLayout(int pw, int ph) {
        // The logo and stripe take exactly the size passed in; inside PoiListView that size is the
        // full width and the 330:190 height.
        logoView.measure(ViewUtilsKt.exactSpec(pw), ViewUtilsKt.exactSpec(ph));
        ViewUtilsKt.setOrigin(logoView, 0, 0);
        stripeView.measure(ViewUtilsKt.exactSpec(pw), ViewUtilsKt.exactSpec(ph));
        ViewUtilsKt.setOrigin(stripeView, 0, 0);

        float width = pw;
        // Both texts get the same width spec and start 26 dp from the left, the title 19 dp and
        // the message 54 dp from the top. Their height is left unspecified because each is limited
        // to one line.
        nameView.measure(d.b.a.a.a.a(52, width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(nameView, (int) Dimens.dpToPx(26), (int) Dimens.dpToPx(19));
        airportView.measure(d.b.a.a.a.a(52, width), ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setOrigin(airportView, (int) Dimens.dpToPx(26), (int) Dimens.dpToPx(54));
    }
}
