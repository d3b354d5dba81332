/*
 * Shared styling logic for chat bubbles. It reads spacing, corner radii and colors once from a
 * Context, then decides each bubble's top margin, side margins, gravity and rounded background.
 * Alignment comes from isAlignedRight, which knows only text, text-with-image and media bubbles
 * and returns null for any other type; a null on either side makes two neighbours count as
 * unrelated. applyBubbleStyle$default computes corner radii into the shared rect, builds a
 * RoundRectShape background from them (wrapped in a ripple for left-aligned bubbles), and then
 * applies margins. Because rect is one reused field, calls that fill and read it must not
 * interleave.
 */
package app.chat.bubble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.Dimens;
import com.yandex.mobile.drive.R;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleHelper {
    public final int blueColor;
    public final float cornerRadius;
    public final int grayColor;
    public final float largeCornerRadius;
    public final int rippleColor;
    /**
     * Scratch holder reused across calls. Its four fields hold corner radii rather than
     * coordinates, in the mapping that computeCorners documents.
     */
    public final RectF rect;
    /**
     * spacing_inner in whole pixels. It is the narrow margin on a bubble's aligned side, and four
     * times it is the default wide margin on the opposite side.
     */
    public final int spacing;

    public BubbleHelper(Context context) {
        if (context != null) {
            this.spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_inner);
            this.rect = new RectF();
            // The small radius (4dp) is used for a corner that faces a same-side neighbour; the
            // large radius (10dp) is used for every other corner.
            this.cornerRadius = Dimens.dpToPx(4);
            this.largeCornerRadius = Dimens.dpToPx(10);
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's highlight attribute with reference resolution on, and its
            // resource id is then used to derive the ripple color.
            context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
            // All three colors are computed once here from the context, so a theme change needs a
            // new helper.
            this.rippleColor = d.i.a.b.e.r.f.b(context, typedValue.resourceId);
            this.blueColor = d.i.a.b.e.r.f.b(context, R.color.blue_light);
            this.grayColor = d.i.a.b.e.r.f.b(context, R.color.gray_light);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * The gap is 8dp when this bubble and the bubble in replyTo both have a known side and it is
     * the same side, and 16dp otherwise. For example, a user text bubble whose replyTo is another
     * user text bubble gives true and true, so 8dp. If replyTo is null or of a type without a
     * side, the result is 16dp. The cast truncates the result to whole pixels.
     */
    public final int getTopMargin(MessageBubble messageBubble) {
        Boolean replyToAlignedRight = null;
        if (messageBubble != null) {
            MessageBubble replyTo = messageBubble.replyTo;
            if (replyTo != null) {
                replyToAlignedRight = isAlignedRight(replyTo);
            }
            Boolean alignedRight = isAlignedRight(messageBubble);
            return (int) (alignedRight == null || replyToAlignedRight == null ? Dimens.dpToPx(16) : Intrinsics.areEqual(alignedRight, replyToAlignedRight) ? Dimens.dpToPx(8) : Dimens.dpToPx(16));
        }
        Intrinsics.checkNotNullParameter(null, "current");
        throw null;
    }

    /**
     * Only changes views whose params are FrameLayout params; any other view is returned from
     * untouched. The aligned side gets spacing, and the far side gets margin, or four times
     * spacing when margin is null. For example, with spacing 8px a right-aligned bubble sits 8px
     * from the right edge and keeps 32px clear on the left.
     */
    @SuppressLint("RtlHardcoded")
    public final void applyMargins(boolean alignedRight, View view, Integer margin) {
        if (view != null) {
            int sideMargin = margin != null ? margin.intValue() : this.spacing * 4;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                if (alignedRight) {
                    params.leftMargin = sideMargin;
                    params.rightMargin = this.spacing;
                    params.gravity = Gravity.RIGHT;
                    return;
                }
                params.leftMargin = this.spacing;
                params.rightMargin = sideMargin;
                params.gravity = Gravity.LEFT;
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "bubble");
        throw null;
    }

    /**
     * Default-argument entry point. Mask bit 4 marks margin as omitted, so it is forced to null
     * and applyMargins falls back to four times spacing.
     */
    public static void applyMargins$default(BubbleHelper bubbleHelper, boolean alignedRight, View view, Integer margin, int mask) {
        if ((mask & 4) != 0) {
            margin = null;
        }
        bubbleHelper.applyMargins(alignedRight, view, margin);
    }

    /**
     * Returns the view's params only when they are FrameLayout params, and null otherwise. A null
     * view throws from getLayoutParams here because no argument check is made.
     */
    public final FrameLayout.LayoutParams frameParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
    }

    /**
     * Right alignment means the message came from the user. Any other type, null included, yields
     * null, which callers treat as having no same-side neighbour.
     */
    public final Boolean isAlignedRight(MessageBubble messageBubble) {
        if (messageBubble instanceof MessageBubble.TextBubble) {
            return Boolean.valueOf(messageBubble.getMeta().fromUser);
        }
        if (messageBubble instanceof MessageBubble.TextWithImageBubble) {
            return Boolean.valueOf(messageBubble.getMeta().fromUser);
        }
        if (messageBubble instanceof MessageBubble.MediaBubble) {
            return Boolean.valueOf(messageBubble.getMeta().fromUser);
        }
        return null;
    }

    /**
     * Stores one corner radius per side of the rect: top = top-left, right = top-right,
     * bottom = bottom-right, left = bottom-left.
     */
    public final void computeCorners(RectF rectF, boolean alignedRight, MessageBubble messageBubble) {
        if (rectF == null) {
            Intrinsics.checkNotNullParameter(null, "rect");
            throw null;
        } else if (messageBubble != null) {
            // A corner is small only on the aligned side, and only when the neighbour sharing that
            // edge has a known side that is the same one; corners on the far side always stay
            // large. For example, take a left-aligned bubble whose replyTo is left-aligned and
            // whose nextBubble is right-aligned. It gets a 4dp top-left corner, a 10dp bottom-left
            // corner and 10dp right corners.
            float top;
            if (!alignedRight) {
                MessageBubble replyTo = messageBubble.replyTo;
                // When replyTo is null or has no side, areEqual compares null with a Boolean and
                // is false, so the corner stays large.
                top = Intrinsics.areEqual(replyTo != null ? isAlignedRight(replyTo) : null, Boolean.valueOf(alignedRight)) ? this.cornerRadius : this.largeCornerRadius;
            } else {
                top = this.largeCornerRadius;
            }
            float left;
            if (!alignedRight) {
                MessageBubble next = messageBubble.nextBubble;
                left = Intrinsics.areEqual(next != null ? isAlignedRight(next) : null, Boolean.valueOf(alignedRight)) ? this.cornerRadius : this.largeCornerRadius;
            } else {
                left = this.largeCornerRadius;
            }
            float right;
            if (alignedRight) {
                MessageBubble replyTo = messageBubble.replyTo;
                right = Intrinsics.areEqual(replyTo != null ? isAlignedRight(replyTo) : null, Boolean.valueOf(alignedRight)) ? this.cornerRadius : this.largeCornerRadius;
            } else {
                right = this.largeCornerRadius;
            }
            float bottom;
            if (alignedRight) {
                MessageBubble next = messageBubble.nextBubble;
                bottom = Intrinsics.areEqual(next != null ? isAlignedRight(next) : null, Boolean.valueOf(alignedRight)) ? this.cornerRadius : this.largeCornerRadius;
            } else {
                bottom = this.largeCornerRadius;
            }
            // set takes its arguments as left, top, right, bottom, so each radius lands in the
            // field that the documented mapping assigns to its corner.
            rectF.set(left, top, right, bottom);
        } else {
            Intrinsics.checkNotNullParameter(null, "messageItem");
            throw null;
        }
    }

    /**
     * Default-argument entry point for the bubble style. Mask bit 8 makes bubble fall back to
     * content, so the background and the margins go on the same view, and bit 32 clears margin.
     * color has no default; when it is null, blue or gray is picked by side.
     */
    public static void applyBubbleStyle$default(BubbleHelper bubbleHelper, boolean alignedRight, MessageBubble messageBubble, View content, View bubble, Integer color, Integer margin, int mask) {
        if ((mask & 8) != 0) {
            bubble = content;
        }
        if ((mask & 32) != 0) {
            margin = null;
        }
        if (messageBubble == null) {
            Intrinsics.checkNotNullParameter(null, "messageItem");
            throw null;
        } else if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        } else if (bubble != null) {
            bubbleHelper.computeCorners(bubbleHelper.rect, alignedRight, messageBubble);
            // RoundRectShape takes x,y radius pairs clockwise from the top-left corner, so each
            // corner value is written twice: top-left, top-right, bottom-right, bottom-left.
            float[] radii = new float[8];
            RectF rectF = bubbleHelper.rect;
            radii[0] = rectF.top;
            radii[1] = rectF.top;
            radii[2] = rectF.right;
            radii[3] = rectF.right;
            radii[4] = rectF.bottom;
            radii[5] = rectF.bottom;
            radii[6] = rectF.left;
            radii[7] = rectF.left;
            RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            Drawable drawable = shapeDrawable;
            // Right-aligned bubbles get a plain fill with no touch feedback; left-aligned ones are
            // wrapped in a RippleDrawable.
            if (alignedRight) {
                Paint paint = shapeDrawable.getPaint();
                Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
                paint.setColor(color != null ? color.intValue() : bubbleHelper.blueColor);
            } else {
                Paint paint = shapeDrawable.getPaint();
                Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
                paint.setColor(color != null ? color.intValue() : bubbleHelper.grayColor);
                // The mask is a second drawable on the same shape, painted opaque white, so the
                // ripple is clipped to the rounded outline instead of filling the whole rectangle.
                ShapeDrawable maskDrawable = new ShapeDrawable(roundRectShape);
                Paint maskPaint = maskDrawable.getPaint();
                Intrinsics.checkExpressionValueIsNotNull(maskPaint, "paint");
                maskPaint.setColor(Color.WHITE);
                drawable = new RippleDrawable(ColorStateList.valueOf(bubbleHelper.rippleColor), drawable, maskDrawable);
            }
            bubble.setBackground(drawable);
            // Margins go on content, not bubble, so when the two differ, the view carrying the
            // background and the view being positioned are separate.
            bubbleHelper.applyMargins(alignedRight, content, margin);
        } else {
            Intrinsics.checkNotNullParameter(null, "bubble");
            throw null;
        }
    }
}
