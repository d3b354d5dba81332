/*
 * Shows one promo-code entry in a list: a discount, a title, and formatted details that expand and
 * collapse. bind fills the views and snaps the holder to the item's stored expanded flag without
 * animation, then attaches PromoCodeClickListener instances to the chevron and title group. toggle
 * flips that flag and animates the item height between two measured heights while rotating the
 * chevron between 0 and 180 degrees. Because the state lives on the item, rebinding a recycled
 * holder restores it.
 */
package app.promo.benefits;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.ui.markup.TagFormatter;
import app.drive.common.LayoutIds;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.PromoCodeClickListener;

public final class PromoCodeViewHolder extends ItemViewHolder {
    public final View titleGroup;
    public final TextView discountView;
    public final TextView titleView;
    public final View chevron;
    public final TextView detailsView;
    /**
     * Holds the running height animation, so the next expand or collapse can cancel it before
     * starting its own.
     */
    public ValueAnimator animator;

    public PromoCodeViewHolder(ViewGroup parent) {
        super(parent, LayoutIds.view_promocode);

        View title = itemView.findViewById(ViewIds.title_group);
        Intrinsics.checkExpressionValueIsNotNull(title, "itemView.findViewById(R.id.title_group)");
        titleGroup = title;
        View view = itemView.findViewById(ViewIds.discount);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.discount)");
        discountView = (TextView) view;
        view = itemView.findViewById(ViewIds.title);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.title)");
        titleView = (TextView) view;
        chevron = itemView.findViewById(ViewIds.chevron);
        view = itemView.findViewById(ViewIds.details);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.details)");
        detailsView = (TextView) view;

    }

    @Override
    public void bind(Object i) {
        Intrinsics.checkParameterIsNotNull(i, "item");

        BenefitsItem.PromocodeItem item = (BenefitsItem.PromocodeItem) i;

        discountView.setText(item.discount);
        // The discount view is hidden when the discount text is empty or whitespace only.
        ViewUtilsKt.setVisible(discountView, !StringsKt.isBlank((CharSequence) item.discount));
        titleView.setText(item.title);

        TextView textView = detailsView;
        TagFormatter tagFormatter = TagFormatter.instance;
        View view = itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // Details are formatted by TagFormatter with the item view's context before display.
        textView.setText(tagFormatter.format(context, item.details,
                EmptyStringCallback.INSTANCE));

        // Restores the state without animation, because a recycled holder may still carry the
        // height or chevron rotation of its previous item.
        if (item.expanded) {
            animateExpand(false);
        } else {
            animateCollapse(false);
        }

        // The listeners are replaced on each bind, so they refer to the current item.
        chevron.setOnClickListener(new PromoCodeClickListener(0, this, item));
        titleGroup.setOnClickListener(new PromoCodeClickListener(1, this, item));
    }

    public final void animateCollapse(boolean animate) {
        if (animate) {
            if (animator != null) {
                animator.cancel();
            }
            // The starting height is measured while the details are still visible.
            int height = measureHeight();
            // Measure the collapsed height, then show the details again while the animation runs.
            detailsView.setVisibility(View.GONE);
            int toHeight = measureHeight();
            detailsView.setVisibility(View.VISIBLE);

            // Animates from the expanded height down to the collapsed one, for example from 240 to
            // 96 pixels.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(height, toHeight);
            valueAnimator.addUpdateListener(new CollapseHeightListener(this));
            valueAnimator.addListener(new VisibilityHidingListener(this));
            valueAnimator.start();

            this.animator = valueAnimator;
            chevron.animate()
                    .rotation(0f)
                    .start();
        } else {
            // Non-animated path: it stops any running height and chevron animation and then sets
            // the final state directly.
            if (animator != null) {
                animator.cancel();
            }
            chevron.animate().cancel();
            chevron.setRotation(0f);
            detailsView.setVisibility(View.GONE);
            View view = itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // The layout height is fixed to the measured collapsed height. requestLayout is needed
            // because changing the LayoutParams field in place does not trigger a layout pass.
            view.getLayoutParams().height = measureHeight();
            itemView.requestLayout();
        }
    }

    /**
     * Measures with both specs 0, which is MeasureSpec.UNSPECIFIED, so the result is the height
     * the content needs, not the fixed height set earlier.
     */
    public final int measureHeight() {
        itemView.measure(0, 0);
        View view = itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        return view.getMeasuredHeight();
    }

    public final void animateExpand(boolean animate) {
        if (animate) {
            if (animator != null) {
                animator.cancel();
            }
            // Measuring before and after showing the details makes the animation span exactly the
            // space the details add, for example 96 to 240 pixels.
            int fromHeight = measureHeight();
            detailsView.setVisibility(View.VISIBLE);
            int toHeight = measureHeight();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
            valueAnimator.addUpdateListener(new ExpandHeightListener(this));
            valueAnimator.start();

            this.animator = valueAnimator;
            chevron.animate()
                    .rotation(180f)
                    .start();
        } else {
            if (animator != null) {
                animator.cancel();
            }
            chevron.animate().cancel();
            chevron.setRotation(180f);
            detailsView.setVisibility(View.VISIBLE);
            View view = itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // Fixes the height at the measured expanded height, where an animated expand would
            // end.
            view.getLayoutParams().height = measureHeight();
            itemView.requestLayout();
        }
    }

    /**
     * Static forwarder that calls toggle on the given holder.
     */
    public static final void access$toggleItem(PromoCodeViewHolder receiver$0,
            BenefitsItem.PromocodeItem item) {
        receiver$0.toggle(item);
    }

    public final void toggle(BenefitsItem.PromocodeItem item) {
        // XOR with true flips the flag stored on the item, so the state survives rebinding. The
        // animation then follows the new value.
        item.expanded ^= true;
        if (item.expanded) {
            animateExpand(true);
        } else {
            animateCollapse(true);
        }
    }
}
