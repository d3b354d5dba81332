/*
 * Segmented selector with four tab slots, drawn over a faint rounded background, with an animated
 * highlight. setOffers fills the slots, resets the highlight to slot 0 and installs tap handlers.
 * A tap slides the highlight to the tapped tab, marks only that tab active and passes its offer to
 * onSelected. measureAndLayout gives the control a fixed size and splits its width evenly among
 * the visible tabs.
 */
package app.offers.brief;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.widget.OfferTabView;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OfferSwitcherView extends NestedScrollLayout {
	
	/**
	 * Always true; reported through getCanBeEmpty.
	 */
	public final boolean canBeEmpty;
	
	/**
	 * Exactly four slots. setOffers shows only the first four offers.
	 */
	public final OfferTabView[] tabs;
	
	public final AppCompatImageView backgroundView;
	public final AppCompatImageView selectionView;
	
	public Function1<? super Offer, Unit> onSelected = NoOpOfferSelected.INSTANCE;
	
	/**
	 * Both gradient stops are black, so the result is a solid rounded rectangle. Each call creates
	 * a new drawable.
	 */
	private GradientDrawable getBkgDrawable() {
		return new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			new int[] {
				Color.BLACK, Color.BLACK
			}
		) {{
			setCornerRadius(getResources().getDimension(R.dimen.cornersSelector));
		}};
	}
	
	public OfferSwitcherView(
		final Context context,
		final AttributeSet attrs,
		final int defaultsMask
	) {
		// bit 2 of defaultsMask means attrs takes its default (null)
		super(context, (defaultsMask & 2) != 0 ? null : attrs);
		
		canBeEmpty = true;
		
		tabs = new OfferTabView[] {
			new OfferTabView(context, null, 2),
			new OfferTabView(context, null, 2),
			new OfferTabView(context, null, 2),
			new OfferTabView(context, null, 2)
		};
		
		// The background is drawn at 10% alpha, so the black shape reads as a faint tint.
		backgroundView = new AppCompatImageView(context) {{
			setScaleType(ScaleType.CENTER_INSIDE);
			setImageDrawable(getBkgDrawable());
			setAlpha(0.1f);
		}};
		
		selectionView = new AppCompatImageView(context) {{
			setScaleType(ScaleType.FIT_XY);
			setImageResource(R.drawable.bg_selector_active);
		}};
		
		// Add order sets the layering: background, then highlight, then the tabs on top.
		addView(backgroundView);
		addView(selectionView);
		
		for (OfferTabView tab : tabs) {
			addView(tab);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<Offer> offers = (List<Offer>) (List<?>) EmptyList.INSTANCE;
	
	public final List<Offer> getOffers() {
		return this.offers;
	}
	
	@Override
	public boolean getCanBeEmpty() {
		return canBeEmpty;
	}
	
	/**
	 * Slot i gets offer i, or null when the list is shorter. With two offers, slots 2 and 3 get
	 * null. The tap handlers are replaced on every call.
	 */
	public final void setOffers(final List<Offer> value) {
		this.offers = value;
		// Tap handlers reach the switcher only through this weak reference, so they don't hold it
		// strongly.
		final WeakReference<OfferSwitcherView> ref = new WeakReference<>(this);
		// This undoes any earlier slide, putting the highlight back on slot 0 to match the tab
		// that is set active below.
		selectionView.setTranslationX(0f);
		for (int index = 0; index < tabs.length; index++) {
			final OfferTabView tbl = tabs[index];
			tbl.setOffer(value.size() > index ? value.get(index) : null);
			tbl.setActive(index == 0);
			ViewUtilsKt.tap(tbl, new Function0<Unit>() {
				@Override
				public Unit invoke() {
					OfferSwitcherView localThis = ref.get();
					if (localThis != null) {
						OfferSwitcherView ls = localThis;
						Intrinsics.checkNotNullExpressionValue(ls, "ref.get() ?: return@tap");
						Offer offer = tbl.getOffer();
						// A tap does nothing if its tab has no offer or the switcher is disabled.
						if (offer != null && ls.isEnabled()) {
							// The highlight's translationX is animated to the tapped tab's left
							// edge over 250 ms. Its layout position stays at 0.
							final com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator selectorAnimator = d.i.a.b.e.r.f.c(ls.selectionView);
							final float left = (float) tbl.getLeft();
							
							selectorAnimator.translationX(left);
							selectorAnimator.setDuration(250L);
							selectorAnimator.start();
							
							for (OfferTabView tbl2 : ls.tabs) {
								OfferTabView tbl2local = tbl2;
								tbl2local.setActive(Intrinsics.areEqual(tbl, tbl2local));
							}
							
							ls.getOnSelected().invoke(offer);
						}
					}
					
					return Unit.INSTANCE;
				}
			});
		}
		
		// An empty list hides the whole switcher.
		ViewUtilsKt.setVisible(this, !value.isEmpty());
	}
	
	@SuppressWarnings("unchecked")
	public final Function1<Offer, Unit> getOnSelected() {
		return (Function1<Offer, Unit>) this.onSelected;
	}
	
	public final void setOnSelected(final Function1<? super Offer, Unit> selector) {
		this.onSelected = selector;
	}
	
	public final void setActiveColor(final int color) {
		for (OfferTabView tab : tabs) {
			tab.setActiveColor(color);
		}
	}
	
	@Override
	public void measureAndLayout(final int widthSize, final int heightSize) {
		final int switcherWidth = (int) Dimens.dpToPx(212f);
		final int switcherHeight = (int) Dimens.dpToPx(38f);
		
		final List<OfferTabView> visible = new ArrayList<>();
		for (OfferTabView tab : tabs) {
			if (ViewUtilsKt.isViewVisible(tab)) {
				visible.add(tab);
			}
		}
		
		// With no visible tabs the width is 0, which avoids dividing by zero.
		final int partWidth = visible.isEmpty() ? 0 : switcherWidth / visible.size();
		{
			int left = 0;
			for (final OfferTabView view : visible) {
				view.measure(ViewUtilsKt.exactSpec(partWidth), ViewUtilsKt.exactSpec(switcherHeight));
				ViewUtilsKt.setOrigin(view, left, 0);
				
				left = view.getRight();
			}
		}
		
		// The highlight is one slot wide and always laid out at 0. The tap animation moves it
		// through translation instead.
		selectionView.measure(ViewUtilsKt.exactSpec(partWidth), ViewUtilsKt.exactSpec(switcherHeight));
		ViewUtilsKt.setOrigin(selectionView, 0, 0);
		
		backgroundView.measure(ViewUtilsKt.exactSpec(switcherWidth), ViewUtilsKt.exactSpec(switcherHeight));
		ViewUtilsKt.setOrigin(backgroundView, 0, 0);
		
		setMeasuredDimension(switcherWidth, switcherHeight);
	}
}
