/*
 * Shows a caption, the first offered car's address and a right arrow as one clickable row.
 * setOffers fills the address from the offers and makes the whole view pass the offers' transport
 * methods to onRoutes on click, or hides the view when there are no methods. measureLayout stacks
 * the caption over the address and centres the arrow on the address line at the right edge.
 */
package app.car.preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Transportation;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class RouteOffersView extends NestedScrollLayout {

	public final AppCompatTextView titleView;

	public final AppCompatTextView addressView;

	public final AppCompatImageView arrowView;

	/**
	 * Receives the transport methods on click; never null, since it starts as a no-op and
	 * setOnRoutes rejects null.
	 */
	public Function1<? super Transportation.Method[], Unit> onRoutes;

	// Bit 2 of the mask drops the attribute set.
	public RouteOffersView(Context context, AttributeSet attrs, int mask) {
		super(context, (mask & 2) != 0 ? null : attrs);

		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}

		titleView = new AppCompatTextView(context);
		ViewUtilsKt.setFont(titleView, R.font.yandex_sans_medium);
		ViewUtilsKt.setTextSize(titleView, 12.0f);
		titleView.setText(R.string.how_to_cap);
		titleView.setTextColor(Color.BLACK);
		titleView.setAlpha(0.4f);
		titleView.setAllCaps(true);
		titleView.setLetterSpacing(0.0833333358f);

		addressView = (AppCompatTextView) ViewUtilsKt.textView(context, R.font.yandex_sans_regular, 16.0f, Color.BLACK);

		arrowView = new AppCompatImageView(context);
		arrowView.setImageResource(R.drawable.vec_arrow_right);

		// Starts as NoopMethodsConsumer, so onRoutes is non-null even before setOnRoutes is
		// called.
		onRoutes = NoopMethodsConsumer.INSTANCE;

		addView(titleView);
		addView(addressView);
		addView(arrowView);
	}


	@Override
	public void measureLayout(int widthMeasureSpec, int heightMeasureSpec) {
		titleView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
		ViewUtilsKt.layoutAt(titleView, 0, 0);
		int top = titleView.getBottom() + (int) Dimens.dpToPx(14);

		arrowView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
		// widthMeasureSpec is used directly as the available width. Example: a width of 1080 px
		// and a 48 px arrow put the arrow at x 1032, and the address gets 1032 px minus 24 dp.
		int arrowLeft = widthMeasureSpec - arrowView.getMeasuredWidth();

		int textWidth = arrowLeft - (int) Dimens.dpToPx(24);
		addressView.measure(ViewUtilsKt.exactSpec(textWidth), ViewUtilsKt.unspecifiedSpec);
		// Centres the arrow on the address: a 60 px address and a 40 px arrow put the arrow 10 px
		// below top.
		ViewUtilsKt.layoutAt(arrowView, arrowLeft,
				top + (addressView.getMeasuredHeight() - arrowView.getMeasuredHeight()) / 2);
		ViewUtilsKt.layoutAt(addressView, 0, top);

		// The height ends 7 dp under the address; the caption sits 14 dp above it.
		int height = addressView.getBottom() + (int) Dimens.dpToPx(7);
		setMeasuredDimension(widthMeasureSpec, height);
	}


	public final Function1<Transportation.Method[], Unit> getOnRoutes() {
		return (Function1<Transportation.Method[], Unit>) onRoutes;
	}

	public final void setOffers(Offer.List offers) {
		Transportation.Method[] methods = offers != null ? offers.getTransportMethods() : null;
		if (methods != null) {
			// The address comes from the first car's geocoded field; no cars or no address gives
			// an empty string.
			Car car = ViewUtilsKt.firstOrNull(offers.cars);
			String address = car != null ? car.geocoded : null;
			if (address == null) {
				address = "";
			}
			addressView.setText(address);
			// The click handler keeps the methods array from this call and only a weak reference
			// to the view; a later setOffers replaces it.
			ViewUtilsKt.setOnClick(this, new OnRoutesCallback(new WeakReference<RouteOffersView>(this), methods));
			ViewUtilsKt.setVisible(this, true);
		} else {
			ViewUtilsKt.setVisible(this, false);
		}
	}

	public final void setOnRoutes(Function1<? super Transportation.Method[], Unit> callback) {
		if (callback == null) {
			Intrinsics.checkNotNullParameter(null, "<set-?>");
			throw null;
		}

		this.onRoutes = callback;
	}

	public static final class OnRoutesCallback extends Lambda implements Function0 {

		public final WeakReference reference;

		public final Transportation.Method[] methods;

		public OnRoutesCallback(WeakReference reference, Transportation.Method[] methods) {
			super(0);
			this.reference = reference;
			this.methods = methods;
		}

		@Override
		public Object invoke() {
			RouteOffersView view = (RouteOffersView) reference.get();
			if (view != null) {
				Function1<Transportation.Method[], Unit> callback = view.getOnRoutes();
				if (callback != null) {
					// The callback's result is ignored; a view already collected means no call.
					Unit result = callback.invoke(methods);
				}
			}

			return Unit.INSTANCE;
		}
	}
}
